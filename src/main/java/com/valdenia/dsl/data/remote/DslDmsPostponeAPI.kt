/*
 * Retrofit calls for postponement requests on a loan account: read, cancel, create in v1 and v2
 * form, and update. Paths carry loan type and account number, plus the request number when one
 * request is read or cancelled.
 */
package com.valdenia.dsl.data.remote

import android.app.CreatePostponeRequest2
import android.app.CreatePostponeResponse
import android.app.PostponeInfoResponse
import android.app.UpdatePostponeRequest
import android.app.UpdatePostponeResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import io.reactivex.Single
import io.reactivex.Completable

interface DslDmsPostponeAPI {
    @GET("api/v1/dms/postponement/{loanType}/{acctNo}/{requestNo}")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=getPostponeRequest")
    fun getPostponeRequest(
        @Path("loanType") loantype: String,
        @Path("acctNo") accountNo: String,
        @Path("requestNo") requestNo: String
    ): Single<PostponeInfoResponse>

    /**
     * Same path shape and PostponeInfoResponse as the v1 read; only the v2 path and the service
     * name differ.
     */
    @GET("api/v2/dms/postponement/{loanType}/{acctNo}/{requestNo}")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=getPostponeRequestV2")
    fun getPostponeRequestV2(
        @Path("loanType") loantype: String,
        @Path("acctNo") accountNo: String,
        @Path("requestNo") requestNo: String
    ): Single<PostponeInfoResponse>

    /**
     * DELETE on the request path cancels the request, and the Completable reports only success or
     * an error.
     */
    @DELETE("api/v1/dms/postponement/{loanType}/{acctNo}/{requestNo}")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=cancelPostponeRequest")
    fun deletePostpone(
        @Path("loanType") loantype: String,
        @Path("acctNo") accountNo: String,
        @Path("requestNo") requestNo: String
    ): Completable

    @POST("api/v1/dms/postponement/{loanType}/{acctNo}")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=createPostponeRequest")
    fun createPostpone(
        @Path("loanType") loantype: String,
        @Path("acctNo") accountNo: String,
        @Body request: CreatePostponeRequest2
    ): Single<CreatePostponeResponse>

    /**
     * Sends the same CreatePostponeRequest2 body and expects the same response type as
     * createPostpone, only to the v2 path.
     */
    @POST("api/v2/dms/postponement/{loanType}/{acctNo}")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=createPostponeRequestV2")
    fun createPostponeV2(
        @Path("loanType") loantype: String,
        @Path("acctNo") accountNo: String,
        @Body request: CreatePostponeRequest2
    ): Single<CreatePostponeResponse>

    /**
     * PATCH to the account path with no request number in the URL, carrying the changes in
     * UpdatePostponeRequest and returning UpdatePostponeResponse.
     */
    @PATCH("api/v1/dms/postponement/{loanType}/{acctNo}")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=updatePostponeRequest")
    fun updatePostpone(
        @Path("loanType") loantype: String,
        @Path("acctNo") accountNo: String,
        @Body request: UpdatePostponeRequest
    ): Single<UpdatePostponeResponse>
}
