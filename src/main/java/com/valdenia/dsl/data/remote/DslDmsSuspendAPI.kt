/*
 * Declares the Retrofit calls for loan suspension requests on the dsl-dms service: fetch, create,
 * update and cancel a suspension, and file a personal-status report under one. Every call is keyed
 * by loan type and account number in the path. Calls on an existing request also take its request
 * number. Each method sends a fixed Api-Metadata header naming the source, target and service.
 * Results are RxJava Single or Completable values, so no request is sent until something
 * subscribes.
 */
package com.valdenia.dsl.data.remote

import android.app.CreateReportPersonalStatusRequest
import android.app.CreateReportPersonalStatusResponse
import android.app.CreateSuspensionInfoResponse
import android.app.CreateSuspensionRequest2
import android.app.SuspendRequestResponse
import android.app.UpdateSuspensionRequest2
import android.app.UpdateSuspensionResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import io.reactivex.Single
import io.reactivex.Completable

interface DslDmsSuspendAPI {

    /**
     * Retrofit URL-encodes path values, so a slash inside acctNo is sent as %2F rather than adding
     * a path segment. The v2 call below uses the same path shape and returns the same response
     * type.
     */
    @GET("api/v1/dms/suspension/{loanType}/{acctNo}/{requestNo}")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=getSuspendRequest")
    fun getSuspendRequest(
        @Path("loanType") loanType: String,
        @Path("acctNo") acctNo: String,
        @Path("requestNo") requestNo: String
    ): Single<SuspendRequestResponse>

    @GET("api/v2/dms/suspension/{loanType}/{acctNo}/{requestNo}")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=getSuspendRequestV2")
    fun getSuspendRequestV2(
        @Path("loanType") loanType: String,
        @Path("acctNo") acctNo: String,
        @Path("requestNo") requestNo: String
    ): Single<SuspendRequestResponse>

    /**
     * The update is a PATCH on the account path with no request number in the URL, so the body
     * alone must identify what changes.
     */
    @PATCH("api/v1/dms/suspension/{loanType}/{acctNo}")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=updateSuspendRequest")
    fun updateSuspension(
        @Path("loanType") loanType: String,
        @Path("acctNo") acctNo: String,
        @Body body: UpdateSuspensionRequest2
    ): Single<UpdateSuspensionResponse>

    @POST("api/v1/dms/suspension/{loanType}/{acctNo}")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=createSuspendRequest")
    fun createSuspension(
        @Path("loanType") loanType: String,
        @Path("acctNo") acctNo: String,
        @Body body: CreateSuspensionRequest2
    ): Single<CreateSuspensionInfoResponse>

    /**
     * This call differs from createSuspension only in its v2 path and in the name of the body
     * parameter. Its Api-Metadata service name is the same, so the header alone cannot tell the
     * two calls apart.
     */
    @POST("api/v2/dms/suspension/{loanType}/{acctNo}")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=createSuspendRequest")
    fun createSuspensionV2(
        @Path("loanType") loanType: String,
        @Path("acctNo") acctNo: String,
        @Body param: CreateSuspensionRequest2
    ): Single<CreateSuspensionInfoResponse>


    /**
     * The Completable completes on a successful status without reading any body. Any other status
     * reaches the subscriber as an error.
     */
    @DELETE("api/v1/dms/suspension/{loanType}/{acctNo}/{requestNo}")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=cancelSuspendRequest")
    fun deleteSuspension(
        @Path("loanType") loanType: String,
        @Path("acctNo") acctNo: String,
        @Path("requestNo") requestNo: String
    ): Completable

    /**
     * This call is addressed to one suspension request through all three path values. It adds the
     * report-status segment and sends the report as a JSON body.
     */
    @POST("api/v1/dms/suspension/{loanType}/{acctNo}/{requestNo}/report-status")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=createReportPersonalStatus")
    fun createReportPersonalStatus(
        @Path("loanType") loanType: String,
        @Path("acctNo") acctNo: String,
        @Path("requestNo") requestNo: String,
        @Body body: CreateReportPersonalStatusRequest
    ): Single<CreateReportPersonalStatusResponse>
}
