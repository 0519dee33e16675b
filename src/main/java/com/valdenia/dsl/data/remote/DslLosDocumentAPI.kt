/*
 * Declares the Retrofit calls for loan documents on dsl-los: generate a document, upload a file,
 * fetch one, remove one or all, list required documents and sign one. Documents are addressed by a
 * refId and, for a single document, a docId in the path. Other filters come from a caller-built
 * HashMap, which Retrofit expands into one query parameter per entry in the map's own iteration
 * order. Upload and download are both annotated with Timeout2 set to 180 seconds.
 */
package com.valdenia.dsl.data.remote

import android.app.ClickObservable
import android.app.GenerateLoanDocumentRequest
import android.app.GenerateLoanDocumentResponse
import android.app.LoanRequireDocumentResponse
import android.app.LoanUploadDocumentResponse
import android.app.SignDocumentRequest
import android.app.SignDocumentResponse
import android.app.Timeout2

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

interface DslLosDocumentAPI {

    @POST("api/v1/los/document")
    @Headers(
        "Api-Metadata: src=android;dest=dsl-los;service=generateLoanDocument"
    )
    fun generateLoanDocument(
        @Body body: GenerateLoanDocumentRequest
    ): Single<GenerateLoanDocumentResponse>

    @Multipart
    @POST("api/v1/los/document/{refId}")
    @Headers(
        "Api-Metadata: src=android;dest=dsl-los;service=uploadLoanDocument"
    )
    @Timeout2(seconds = 180)
    fun uploadLoanDocument(
        @Path("refId") refId: String,
        @QueryMap params: HashMap<String, String>,
        @Part file: MultipartBody.Part
    ): Single<LoanUploadDocumentResponse>

    @DELETE("api/v1/los/document/{refId}/{docId}")
    @Headers(
        "Api-Metadata: src=android;dest=dsl-los;service=removeLoanDocument"
    )
    /**
     * This route differs from removeLoanDocument only in its last segment, so a docId equal to all
     * produces the same URL as that call.
     */
    fun deleteLoanDocument(
        @Path("refId") refId: String,
        @Path("docId") docId: String,
        @QueryMap params: HashMap<String, String>
    ): Completable

    @DELETE("api/v1/los/document/{refId}/all")
    @Headers(
        "Api-Metadata: src=android;dest=dsl-los;service=removeLoanDocument"
    )
    fun removeLoanDocument(
        @Path("refId") refId: String,
        @QueryMap params: HashMap<String, String>
    ): Completable

    @GET("api/v1/los/document/required")
    @Headers(
        "Api-Metadata: src=android;dest=dsl-los;service=listRequireLoanDocument"
    )
    /**
     * The filters come only from the map, so an empty map sends the bare path with no query
     * string.
     */
    fun getRequiredLoanDocument(
        @QueryMap params: HashMap<String, String>
    ): Single<List<LoanRequireDocumentResponse>>

    /**
     * This call returns the raw Response with an unconverted ResponseBody. That gives the caller
     * the status code, the headers and the document bytes instead of a parsed object, and the
     * caller must read and close the body.
     */
    @GET("api/v1/los/document/{refId}/{docId}")
    @Headers(
        "Api-Metadata: src=android;dest=dsl-los;service=getLoanDocument"
    )
    @Timeout2(seconds = 180)
    fun getLoanDocument(
        @Path("refId") refId: String,
        @Path("docId") docId: String,
        @QueryMap params: HashMap<String, String>
    ): ClickObservable<Response<ResponseBody?>>

    @POST("api/v1/los/document/{refId}/{docId}/sign-document")
    @Headers(
        "Api-Metadata: src=android;dest=dsl-los;service=signDocument"
    )
    /**
     * docType and personTypeCode travel in the query string, while the signing data goes in the
     * JSON body.
     */
    fun signDocument(
        @Path("refId") refId: String,
        @Path("docId") docId: String,
        @Query("docType") docType: String,
        @Query("personTypeCode") personTypeCode: String,
        @Body body: SignDocumentRequest
    ): Single<SignDocumentResponse>
}
