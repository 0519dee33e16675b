/*
 * Declares the Retrofit calls for the loan-contract stage on dsl-los: look up payment frequencies,
 * create a contract from a loan application, read it, save guarantor and receiving-account
 * details, and check person status and OpenID verification. It also covers submitting, cancelling,
 * cancelling payment and rescinding. Apart from the dropdown, creation and the criteria search,
 * every call names the contract by a contractID path segment. The paths mix leading-slash and
 * relative forms, which Retrofit resolves differently against the base URL. Every call except
 * editProfileLoanSignContract carries a fixed Api-Metadata header.
 */
package com.valdenia.dsl.data.remote

import android.app.CancelContractRequest
import android.app.CancelContractResponse
import android.app.CancelPaymentResponse
import android.app.CheckPersonStatusResponse
import android.app.DropdownItem
import android.app.LoanContractBody
import android.app.LoanContractGuarantorRequest
import android.app.LoanContractInfoResponse
import android.app.LoanContractPersonRequest
import android.app.LoanContractPersonResponse
import android.app.LoanContractResponse
import android.app.OpenIdResponse
import android.app.UserRecAccountResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Single
import io.reactivex.Completable

interface DslLosContractAPI {
    /**
     * Takes no arguments and returns the payment-frequency dropdown entries as a non-null list.
     */
    @GET("/api/v1/los/master/drop-down/payment-frequency")
    @Headers("Api-Metadata: src=android;dest=dsl-los;service=payment-frequency")
    fun getPaymentFrequency(): Single<List<DropdownItem>>

    @PUT("api/v1/los/loan-contract/{contractID}/guarantor")
    @Headers(
        "Api-Metadata: src=android;dest=dsl-los;service=saveLoanContractGuarantor"
    )
    /**
     * guarantorSameAs is sent as a query parameter alongside the JSON guarantor body. It is
     * non-null, so it always appears in the URL.
     */
    fun saveLoanContractGuarantor(
        @Path("contractID") contractID: String,
        @Query("guarantorSameAs") guarantorSameAs: String,
        @Body loanContractGuarantorRequest: LoanContractGuarantorRequest
    ): Completable

    @PUT("api/v1/los/loan-contract/{contractID}/receiving-acct")
    @Headers(
        "Api-Metadata: src=android;dest=dsl-los;service=saveLoanContractRecAcct"
    )
    fun saveLoanContractRecAcct(
        @Path("contractID") contractID: String,
        @Body body: LoanContractBody
    ): Completable

    /**
     * Sends the search criteria as a JSON body with POST rather than as query parameters.
     */
    @POST("/api/v1/los/loan-contract/criteria")
    @Headers(
        "Api-Metadata: src=android;dest=dsl-los;service=loanContractPersonService"
    )
    fun loanContractPersonService(
        @Body body: LoanContractPersonRequest
    ): Single<LoanContractPersonResponse>

    @POST("api/v2/los/loan-contract")
    @Headers(
        "Api-Metadata: src=android;dest=dsl-los;service=addLoanContractV2"
    )
    fun addLoanContract(
        @Query("loanAppID") loanAppID: String
    ): Single<LoanContractResponse>

    @GET("api/v1/los/loan-contract/{contractID}")
    @Headers(
        "Api-Metadata: src=android;dest=dsl-los;service=getLoanContractInfo"
    )
    fun getLoanContractInfo(
        @Path("contractID") contractId: String
    ): Single<LoanContractInfoResponse>

    @PUT("api/v1/los/loan-contract/{contractID}")
    @Headers(
        "Api-Metadata: src=android;dest=dsl-los;service=submitLoanContract"
    )
    /**
     * The step is chosen by the action query value, and the PUT body is empty. The call returns
     * the same response type as addLoanContract.
     */
    fun submitLoanContract(
        @Path("contractID") contractID: String,
        @Query("action") action: String
    ): Single<LoanContractResponse>

    @PUT("api/v1/los/loan-contract/{contractID}/cancel")
    @Headers(
        "Api-Metadata: src=android;dest=dsl-los;service=cancelContract"
    )
    /**
     * The per-call Verify-Token-Action header is added next to the fixed Api-Metadata header, and
     * the cancel details travel as the JSON body.
     */
    fun cancelContract(
        @Header("Verify-Token-Action") verifyTokenAction: String,
        @Path("contractID") contractID: String,
        @Body body: CancelContractRequest
    ): Single<CancelContractResponse>

    @GET("/api/v1/los/loan-contract/{contractID}/receiving-acct")
    @Headers(
        "Api-Metadata: src=android;dest=dsl-los;service=checkUserRecAccount"
    )
    /**
     * The Kotlin parameter customerNo is sent under the query name borrowerAccNo. The server sees
     * only the query names.
     */
    fun checkUserRecAccount(
        @Path("contractID") contractId: String,
        @Query("borrowerAccNo") customerNo: String,
        @Query("borrowerAccBankCode") borrowerAccBankCode: String
    ): Single<UserRecAccountResponse>

    @GET("api/v1/los/loan-contract/{contractID}/person-status")
    @Headers(
        "Api-Metadata: src=android;dest=dsl-los;service=checkPersonStatus"
    )
    /**
     * When personType is null, Retrofit drops personTypeCode from the query string entirely. The
     * result is a non-null list of statuses.
     */
    fun checkPersonStatus(
        @Path("contractID") contractID: String,
        @Query("personTypeCode") personType: String?
    ): Single<List<CheckPersonStatusResponse>>

    @PUT("/api/v1/los/loan-contract/{contractID}/openid")
    @Headers(
        "Api-Metadata: src=android;dest=dsl-los;service=contractVerifyOpenID"
    )
    /**
     * Despite the get prefix, this is a PUT with an empty body. Its response is declared nullable.
     */
    fun getLoanContractOpenId(
        @Path("contractID") contractID: String
    ): Single<OpenIdResponse?>

    @POST("/api/v1/los/loan-contract/{contractID}/payment")
    @Headers(
        "Api-Metadata: src=android;dest=dsl-los;service=cancelContractPayment"
    )
    /**
     * typeofPayment is sent as the type query parameter on a POST with an empty body.
     */
    fun cancelContractPayment(
        @Path("contractID") contractID: String,
        @Query("type") typeofPayment: String
    ): Single<CancelPaymentResponse>

    /**
     * This GET has no Api-Metadata header. Its Completable completes on any successful status and
     * ignores the body.
     */
    @GET("/api/v1/los/loan-contract/{contractID}/refresh")
    fun editProfileLoanSignContract(
        @Path("contractID") contractId: String
    ): Completable

    @DELETE("/api/v1/los/loan-contract/{contractID}/rescind")
    @Headers(
        "Api-Metadata: src=android;dest=dsl-los;service=rescindContract"
    )
    /**
     * Only the contract ID in the path is sent. Success is signalled by completion, with no
     * response value.
     */
    fun rescindContract(
        @Path("contractID") contractID: String
    ): Completable
}
