/*
 * Retrofit calls for adjustment requests on one loan account, each addressed by loan type and
 * account number in the path. They list reasons, create a request, read the account's request
 * status, and read or cancel one request by its number.
 */
package com.valdenia.dsl.data.remote

import android.app.AdjustmentReasonResponse
import android.app.AdjustmentRequestInfoResponse
import android.app.AdjustmentRequestStatus
import android.app.CreateAdjustmentRequest
import android.app.CreateAdjustmentResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import io.reactivex.Single
import io.reactivex.Completable

interface DslDmsAdjustmentAPI {
    @GET("api/v1/dms/adjustment/reason/{loanType}/{acctNo}")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=getAdjustmentReason")
    fun getAdjustmentReason(
        @Path("loanType") loantype: String,
        @Path("acctNo") accountNo: String
    ): Single<List<AdjustmentReasonResponse>>

    @GET("api/v1/dms/adjustment/{loanType}/{acctNo}/{requestNo}")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=getAdjustmentRequest")
    fun getAdjustmentRequest(
        @Path("loanType") loantype: String,
        @Path("acctNo") accountNo: String,
        @Path("requestNo") requestNo: String
    ): Single<AdjustmentRequestInfoResponse>

    /**
     * Same path as getAdjustmentRequest, so only the DELETE method makes this a cancel, and the
     * Completable ends without a body.
     */
    @DELETE("api/v1/dms/adjustment/{loanType}/{acctNo}/{requestNo}")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=cancelAdjustmentRequest")
    fun deleteAdjustment(
        @Path("loanType") loantype: String,
        @Path("acctNo") accountNo: String,
        @Path("requestNo") requestNo: String
    ): Completable

    /**
     * The body is declared before the path values, but Retrofit binds each by its annotation, so
     * parameter order has no effect on the request.
     */
    @POST("api/v1/dms/adjustment/{loanType}/{acctNo}")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=createAdjustmentRequest")
    fun createAdjustmentRequest(
        @Body request: CreateAdjustmentRequest,
        @Path("loanType") loantype: String,
        @Path("acctNo") accountNo: String
    ): Single<CreateAdjustmentResponse>

    /**
     * Same path as createAdjustmentRequest but sent as a GET, so it reads the account's request
     * status instead of creating a request.
     */
    @GET("api/v1/dms/adjustment/{loanType}/{acctNo}")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=getAdjustmentRequestStatus")
    fun getAdjustmentRequestStatus(
        @Path("loanType") loantype: String,
        @Path("acctNo") accountNo: String
    ): Single<AdjustmentRequestStatus>
}
