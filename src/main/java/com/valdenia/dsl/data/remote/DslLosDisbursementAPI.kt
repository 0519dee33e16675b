/*
 * Declares the Retrofit calls for disbursements on dsl-los, each added for a contract, academic
 * year and semester. They check whether a new disbursement is possible, add, list, search, read,
 * save, skip and cancel disbursements, and handle the signers' status and OpenID verification.
 * Calls on one disbursement take its disbursementID, in the path except for skip, which sends it
 * in the query string. The list and add calls take the contractID as a query parameter. Every path
 * starts with a slash, so each resolves from the host root, and every call except
 * editProfileLoanSignDisbursement sends a fixed Api-Metadata header.
 */
package com.valdenia.dsl.data.remote

import android.app.AddDisbursementResponse
import android.app.CancelDisbursementRequest
import android.app.CancelDisbursementResponse
import android.app.CancelPaymentResponse
import android.app.CheckNewDisbursementResponse
import android.app.DisbursementInfoResponse
import android.app.DisbursementItemResponse
import android.app.DisbursementPersonStatusResponse
import android.app.OpenIdResponse
import android.app.ResponseItem
import android.app.SaveDisbursementOverRequest
import android.app.SaveDisbursementRequest
import android.app.SearchDisbursementListResponse
import android.app.SearchDisbursementRequest

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Single
import io.reactivex.Completable

interface DslLosDisbursementAPI {

    /**
     * This PATCH has no body. Unlike the other per-disbursement calls, it names the disbursement
     * in the query string rather than in the path.
     */
    @PATCH("/api/v1/los/disbursement/skip")
    @Headers("Api-Metadata: src=android;dest=dsl-los;service=skip")
    fun skipDisbursementSemester(@Query("disbursementID") disbursementID: String): Completable

    @PUT("/api/v1/los/disbursement/{disbursementID}/cancel")
    @Headers(
        "Api-Metadata: src=android;dest=dsl-los;service=cancelDisbursement"
    )
    /**
     * This call carries the per-call Verify-Token-Action header, as the contract and loan-app
     * cancellations do. Its response is declared nullable.
     */
    fun cancelDisbursement(
        @Header("Verify-Token-Action") verifyTokenAction: String,
        @Path("disbursementID") disbursementID: String,
        @Body body: CancelDisbursementRequest
    ): Single<CancelDisbursementResponse?>

    @POST("/api/v1/los/disbursement/{disbursementID}/payment")
    @Headers(
        "Api-Metadata: src=android;dest=dsl-los;service=cancelDisbursementPayment"
    )
    /**
     * typeofPayment is sent as the type query parameter on a POST with an empty body, matching
     * cancelContractPayment for contracts.
     */
    fun cancelDisbursementPayment(
        @Path("disbursementID") disbursementID: String,
        @Query("type") typeofPayment: String
    ): Single<CancelPaymentResponse>

    @PUT("/api/v2/los/disbursement/{disbursementID}")
    @Headers(
        "Api-Metadata: src=android;dest=dsl-los;service=saveDisbursementV2"
    )
    /**
     * The save is keyed by the path ID on the v2 route. The overlimit save below has no ID in its
     * path and returns no body.
     */
    fun saveDisbursement(
        @Path("disbursementID") disbursementID: String,
        @Body body: SaveDisbursementRequest
    ): Single<ResponseItem?>

    @PUT("/api/v1/los/disbursement/overlimit")
    @Headers(
        "Api-Metadata: src=android;dest=dsl-los;service=saveRequestDisbursement"
    )
    /**
     * This call is keyed only by its JSON body, since the overlimit path holds no disbursement ID.
     */
    fun saveRequestDisbursement(
        @Body body: SaveDisbursementOverRequest
    ): Completable

    @POST("/api/v1/los/disbursement/criteria")
    @Headers(
        "Api-Metadata: src=android;dest=dsl-los;service=searchDisbursementList"
    )
    /**
     * The search criteria go in the POST body. The method name differs from the
     * searchDisbursementList service name sent in the header.
     */
    fun getLoanAppDisbursement(
        @Body body: SearchDisbursementRequest
    ): Single<SearchDisbursementListResponse>

    @GET("/api/v2/los/disbursement")
    @Headers(
        "Api-Metadata: src=android;dest=dsl-los;service=checkNewDisbursementV2"
    )
    /**
     * Takes no parameters, so the request carries only its headers.
     */
    fun checkNewDisbursement(): Single<CheckNewDisbursementResponse>

    @GET("/api/v1/los/disbursement/list")
    @Headers(
        "Api-Metadata: src=android;dest=dsl-los;service=listDisbursement"
    )
    /**
     * The list is filtered by the contract alone and is returned as a non-null list.
     */
    fun listDisbursement(@Query("contractID") contractId: String): Single<List<DisbursementItemResponse>>

    @GET("/api/v1/los/disbursement/{disbursementID}")
    @Headers(
        "Api-Metadata: src=android;dest=dsl-los;service=getDisbursement"
    )
    fun getDisbursement(
        @Path("disbursementID") disbursementID: String
    ): Single<DisbursementInfoResponse>

    @GET("/api/v1/los/disbursement/{disbursementID}/person-status")
    @Headers(
        "Api-Metadata: src=android;dest=dsl-los;service=checkDisbursePersonStatus"
    )
    /**
     * personTypeCode is non-null here, so it is always sent. The contract-level checkPersonStatus,
     * by contrast, omits it when null.
     */
    fun checkDisbursePersonStatus(
        @Path("disbursementID") disbursementID: String,
        @Query("personTypeCode") personTypeCode: String
    ): Single<DisbursementPersonStatusResponse>

    @GET("/api/v1/los/disbursement/{disbursementID}/refresh")
    fun editProfileLoanSignDisbursement(
        @Path("disbursementID") disbursementId: String
    ): Completable

    @PUT("/api/v1/los/disbursement/{disbursementID}/openid")
    @Headers(
        "Api-Metadata: src=android;dest=dsl-los;service=disbursementVerifyOpenID"
    )
    /**
     * Despite the get prefix, this is a PUT with an empty body, the same shape as
     * getLoanContractOpenId.
     */
    fun getDisbursementOpenId(
        @Path("disbursementID") disbursementID: String
    ): Single<OpenIdResponse?>

    @POST("/api/v2/los/disbursement")
    @Headers(
        "Api-Metadata: src=android;dest=dsl-los;service=addDisbursementV2"
    )
    /**
     * All three values go in the query string of an empty POST, in parameter order. For example,
     * contractId C1, academicYear Y and semester 2 give ?contractID=C1&academicYear=Y&semester=2.
     */
    fun addDisbursement(
        @Query("contractID") contractId: String,
        @Query("academicYear") academicYear: String,
        @Query("semester") semester: String
    ): Single<AddDisbursementResponse>
}
