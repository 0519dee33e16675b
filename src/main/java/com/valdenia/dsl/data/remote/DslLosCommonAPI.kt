/*
 * Reads master data from dsl-los for class years, a single institute, a filtered list of
 * institutes, semesters and payment receipts. Every call is a GET, with filters passed as query
 * parameters. Nullable filters are left out of the URL when they are null. Results are declared
 * with nullable lists and nullable elements, so callers must handle both a null list and null
 * entries.
 */
package com.valdenia.dsl.data.remote

import android.app.ClassYearResponse
import android.app.InstituteResponse
import android.app.ItemData
import android.app.PaymentReceiptResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Single

interface DslLosCommonAPI {

   @GET("api/v1/los/common/master-data/classYear")
    @Headers(
        "Api-Metadata: src=android;dest=dsl-los;service=getClassYear"
    )
    /**
     * limit is a non-null Int and is always sent. When loanRequestFlag is null, Retrofit omits
     * that parameter instead of sending an empty value.
     */
    fun getClassYear(
        @Query("educationSubLevel") educationSubLevel: String,
        @Query("limit") limit: Int,
        @Query("loanRequestFlag") loanRequestFlag: String?
    ): Single<List<ClassYearResponse?>?>

    @GET("api/v1/los/common/master-data/institute")
    @Headers("Api-Metadata: src=android;dest=dsl-los;service=getInstituteInfo")
    fun getInstituteInfo(
        @Query("academicYear") academicYear: String,
        @Query("educationSubLevel") educationSubLevel: String,
        @Query("educationTypeCode") educationTypeCode: String,
        @Query("instituteCode") instituteCode: String,
        @Query("approveFlag") approveFlag: String
    ): Single<InstituteResponse?>

    /**
     * When provinceCode is null the URL carries only the other four filters. dummyFlag and the
     * other filters are non-null and always sent.
     */
    @GET("api/v1/los/common/master-data/institutes")
    @Headers("Api-Metadata: src=android;dest=dsl-los;service=listInstitute")
    fun listInstitute(
        @Query("academicYear") academicYear: String,
        @Query("dummyFlag") dummyFlag: String,
        @Query("educationSubLevelCode") educationSubLevelCode: String,
        @Query("educationTypeCode") educationTypeCode: String,
        @Query("provinceCode") provinceCode: String?
    ): Single<List<InstituteResponse?>?>

    @GET("api/v2/los/common/master-data/semesters")
    @Headers("Api-Metadata: src=android;dest=dsl-los;service=listSemester")
    fun listSemester(
        @Query("academicYear") academicYear: String,
        @Query("educationSubLevel") educationSubLevel: String,
        @Query("educationTypeCode") educationTypeCode: String
    ): Single<List<ItemData?>?>
    /**
     * The leading slash makes this path resolve from the host root and drops any path in the base
     * URL. The relative paths above are appended to the base URL path instead.
     */
    @GET("/api/v1/los/common/receipt/{receiptId}")
    @Headers(
    "Api-Metadata: src=android;dest=dsl-los;service=getReceiptDocument"
    )
    fun getReceiptDocument(
        @Path("receiptId") receiptId: String
    ): Single<PaymentReceiptResponse?>
}
