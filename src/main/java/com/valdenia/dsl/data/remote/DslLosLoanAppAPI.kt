/*
 * Declares the Retrofit calls for loan applications on dsl-los. They cover checking for a new
 * application, reading the borrower's registry data, creating and updating the personal section,
 * saving the address, academy and parent sections, and submitting, cancelling, searching and
 * reading an application. Each call on one application takes loanAppId in the path. Section saves
 * return Completable, so success carries no data; a caller can read the current state back with
 * getLoanAppById. Paths mix relative and leading-slash forms, which Retrofit resolves differently
 * against the base URL.
 */
package com.valdenia.dsl.data.remote

import android.app.BorrowerRegisterResponse
import android.app.CancelLoanAppRequest
import android.app.CancelLoanAppResponse
import android.app.CheckNewLoanAppResponse
import android.app.ListLoanAppRequest
import android.app.ListLoanAppResponse
import android.app.LoanAppAcademyRequest
import android.app.LoanAppAddressesRequest
import android.app.LoanAppDetailResponse
import android.app.LoanAppParentInfoRequest
import android.app.LoanAppPersonalInfoRequest
import android.app.LoanAppPersonalInfoResponse
import android.app.SubmitLoanAppResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Single
import io.reactivex.Completable

interface DslLosLoanAppAPI {
    @POST("api/v1/los/loan-app/criteria")
    @Headers(
        "Api-Metadata: src=android;dest=dsl-los;service=listLoanApp"
    )
    /**
     * The search criteria travel as a POST body, and the result is a single ListLoanAppResponse
     * rather than a bare list.
     */
    fun listLoanApp(@Body body: ListLoanAppRequest): Single<ListLoanAppResponse>

    @GET("/api/v1/los/loan-app/moi/borrower")
    @Headers(
        "Api-Metadata: src=android;dest=dsl-los;service=getBorrowerRegisterInfo"
    )
    /**
     * This call uses a leading-slash path with no parameters, and its response is declared
     * nullable.
     */
    fun getBorrowerRegisterInfo(): Single<BorrowerRegisterResponse?>

    @GET("api/v2/los/loan-app")
    @Headers(
        "Api-Metadata: src=android;dest=dsl-los;service=checkNewLoanAppV2"
    )
    /**
     * Takes no parameters and uses the v2 route, matching the V2 service name in its header.
     */
    fun checkNewLoanApp(): Single<CheckNewLoanAppResponse>

    @GET("api/v1/los/loan-app/{loanAppId}")
    @Headers(
        "Api-Metadata: src=android;dest=dsl-los;service=getLoanAppById"
    )
    fun getLoanAppById(
        @Path("loanAppId") loanAppId: String
    ): Single<LoanAppDetailResponse>

    @PUT("api/v2/los/loan-app/{loanAppId}")
    @Headers(
        "Api-Metadata: src=android;dest=dsl-los;service=submitLoanAppV2"
    )
    /**
     * The step is chosen by the action query value, and the PUT body is empty. Verify-Token-Action
     * is sent as a per-call header.
     */
    fun submitLoanApp(
        @Header("Verify-Token-Action") verifyTokenAction: String,
        @Path("loanAppId") loanAppId: String,
        @Query("action") action: String
    ): Single<SubmitLoanAppResponse>

    @PUT("api/v1/los/loan-app/{loanAppId}/cancel")
    @Headers(
        "Api-Metadata: src=android;dest=dsl-los;service=cancelApprovedLoanApp"
    )
    /**
     * This call uses the same per-call header as submitLoanApp, with the cancel details in the
     * JSON body. Its response is declared nullable.
     */
    fun cancelApprovedLoanApp(
        @Header("Verify-Token-Action") verifyTokenAction: String,
        @Path("loanAppId") loanAppId: String,
        @Body body: CancelLoanAppRequest
    ): Single<CancelLoanAppResponse?>

    @PUT("api/v1/los/loan-app/{loanAppId}/address")
    @Headers(
        "Api-Metadata: src=android;dest=dsl-los;service=saveLoanAppAddresses"
    )
    fun saveLoanAppAddresses(
        @Path("loanAppId") loanAppId: String,
        @Body body: LoanAppAddressesRequest
    ): Completable

    @POST("api/v1/los/loan-app/personal")
    @Headers(
        "Api-Metadata: src=android;dest=dsl-los;service=addLoanAppPersonalInfo"
    )
    /**
     * Creation POSTs to the personal path without any loan application ID. The V2 call below takes
     * the same request type and returns the same response type, and differs only in its path and
     * service name.
     */
    fun addLoanAppPersonalInfo(
        @Body body: LoanAppPersonalInfoRequest
    ): Single<LoanAppPersonalInfoResponse>

    @POST("api/v2/los/loan-app/personal")
    @Headers(
        "Api-Metadata: src=android;dest=dsl-los;service=addLoanAppPersonalInfoV2"
    )
    fun addLoanAppPersonalInfoV2(
        @Body request: LoanAppPersonalInfoRequest
    ): Single<LoanAppPersonalInfoResponse>

    @PUT("api/v1/los/loan-app/{loanAppId}/personal")
    @Headers(
        "Api-Metadata: src=android;dest=dsl-los;service=updateLoanAppPersonalInfo"
    )
    /**
     * An existing record is updated with a PUT to the ID path, using the same request type as
     * creation.
     */
    fun updateLoanAppPersonalInfo(
        @Path("loanAppId") loanAppId: String,
        @Body body: LoanAppPersonalInfoRequest
    ): Completable

    @PUT("/api/v1/los/loan-app/{loanAppId}/academy")
    @Headers(
        "Api-Metadata: src=android;dest=dsl-los;service=saveLoanAppAcademy"
    )
    /**
     * Because of the leading slash, this call and saveLoanAppParentInfo resolve from the host
     * root. The address and personal saves stay under the base URL path.
     */
    fun saveLoanAppAcademy(
        @Path("loanAppId") loanAppId: String,
        @Body body: LoanAppAcademyRequest
    ): Completable

    @PUT("/api/v1/los/loan-app/{loanAppId}/parent")
    @Headers(
        "Api-Metadata: src=android;dest=dsl-los;service=saveLoanAppParentInfo"
    )
    fun saveLoanAppParentInfo(
        @Path("loanAppId") loanAppId: String,
        @Body body: LoanAppParentInfoRequest
    ): Completable
}
