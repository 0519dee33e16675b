/*
 * Retrofit calls shared by the loan-request flows: master and province data, required-document
 * lists, compromise and TDR registration, and document upload, download and removal. It also
 * covers request status and a restructure application lookup. Every method sends a fixed
 * Api-Metadata header. Paths beginning with a slash resolve from the host root rather than under
 * any path in the base URL.
 */
package com.valdenia.dsl.data.remote

import android.app.ClickObservable
import android.app.MasterDataEntity
import android.app.ProvinceData
import android.app.RequestStatusResponse
import android.app.RequireDocumentResponse
import android.app.RestructureAppRequest
import android.app.RestructureAppResponse
import android.app.SummaryRequestStatusResponse
import android.app.Timeout2
import android.app.UploadDocumentResponse

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import io.reactivex.Single
import io.reactivex.Completable

interface DslDmsCommonAPI {

    @GET("api/v1/dms/common/master-data")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=getMasterData")
    fun getMasterData(
        @Query("groups") groups: String,
        @Query("version") version: String
    ): Single<List<MasterDataEntity>>

    /**
     * Each map entry becomes one query parameter, so the caller decides which filters are sent.
     */
    @GET("api/v1/dms/common/master-data/province")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=getProvinceData")
    fun getProvinceData(@QueryMap params: HashMap<String, String>): Single<List<ProvinceData>>

    /**
     * requestNo and subReason are nullable, and Retrofit leaves a null query parameter out of the
     * URL, so the same call serves lookups with or without them.
     */
    @GET("api/v1/dms/common/required-document/{reason}")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=getRequiredDocument")
    fun getRequiredDocument(
        @Path("reason") requestType: String,
        @Query("loanType") loanType: String,
        @Query("requestNo") requestNo: String?,
        @Query("subReason") updateRequestType: String?
    ): Single<List<RequireDocumentResponse>>

    /**
     * Same parameters and result as the v1 call, differing only in the v2 path and the service
     * name.
     */
    @GET("api/v2/dms/common/required-document/{reason}")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=getRequiredDocumentV2")
    fun getRequiredDocumentV2(
        @Path("reason") requestType: String,
        @Query("loanType") loanType: String,
        @Query("requestNo") requestNo: String?,
        @Query("subReason") updateRequestType: String?
    ): Single<List<RequireDocumentResponse>>

    /**
     * The phone number travels as a query parameter on a POST with no body, and completion carries
     * no data; insertTdrRegister below has the same shape.
     */
    @POST("/api/v1/dms/common/compromiseRegister/{loanType}/{acctNo}")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=insertCompromiseRegister")
    fun insertCompromiseRegister(
        @Path("loanType") loantype: String,
        @Path("acctNo") accountNo: String,
        @Query("contactPhoneNo") contactPhoneNo: String
    ): Completable

    @POST("/api/v1/dms/common/insertTdrRegister/{loanType}/{acctNo}")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=insertTdrRegister")
    fun insertTdrRegister(
        @Path("loanType") loantype: String,
        @Path("acctNo") accountNo: String,
        @Query("contactPhoneNo") contactPhoneNo: String
    ): Completable

    @DELETE("api/v1/dms/common/document/{docId}")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=removeRequestDocument")
    fun deleteDocument(
        @Path("docId") docId: String,
        @Query("refID") refId: String,
        @Query("topicID") docType: String
    ): Completable

    /**
     * Multipart upload: the file is the single body part, while document type, reference, alias,
     * topic and the optional additionalID go in the query string, with additionalID dropped when
     * null.
     */
    @Multipart
    @Timeout2(seconds = 180)
    @POST("api/v1/dms/common/document")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=uploadRequestDocument")
    fun uploadDocumentProgress(
        @Query("docType") docType: String,
        @Query("refID") oldRefId: String,
        @Query("alias") filename: String,
        @Query("topicID") topicId: String,
        @Query("additionalID") updateReason: String?,
        @Part file: MultipartBody.Part
    ): Single<UploadDocumentResponse>

    /**
     * Requests the full Response with an unconverted ResponseBody, so the caller sees status and
     * headers and reads the raw bytes itself instead of a parsed object.
     */
    @GET("api/v1/dms/common/document/{docId}")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=getDocument")
    @Timeout2(seconds = 180)
    fun getDocument(
        @Path("docId") documentId: String,
        @Query("topicID") topicId: String
    ): ClickObservable<Response<ResponseBody>>

    @GET("api/v1/dms/common/request/{loanType}/{acctNo}/status")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=getSummaryRequestStatus")
    fun getSummaryRequestStatus(
        @Path("loanType") loantype: String,
        @Path("acctNo") accountNo: String
    ): Single<SummaryRequestStatusResponse>

    /**
     * Returns RequestStatusResponse from the v2 path, whereas getSummaryRequestStatus returns a
     * summary type from a v1 path ending in /status.
     */
    @GET("api/v2/dms/common/request/{loanType}/{acctNo}")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=getRequestStatusV2")
    fun getRequestStatus(
        @Path("loanType") loantype: String,
        @Path("acctNo") accountNo: String
    ): Single<RequestStatusResponse>

    @POST("/api/v1/dms/restructure/get/appApplication")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=getAppApplication")
    fun restructureApplication(@Body request: RestructureAppRequest): Single<RestructureAppResponse>
}
