/*
 * Declares the Retrofit calls for the internal mobile path: signing in, reading the signed-in
 * user, refreshing the token, and fetching profiles, menus, receipts, loan accounts, task counts,
 * statements and a feed. Every path starts with mobint and has no leading slash, so it resolves
 * under the base URL's path. Several calls pass role, product or user names as per-request headers
 * or queries next to the fixed Api-Metadata header. Each call returns a Single that runs on
 * subscribe and emits one parsed body or an error, with a non-2xx reply raised as an
 * HttpException.
 */
package com.valdenia.dsl.data.remote

import android.app.DetailDto
import android.app.InternalDownloadReceiptRequest
import android.app.InternalFeedResponse
import android.app.InternalGetAccountDetailRequest
import android.app.InternalGetMenuByProductAndRoleResponse
import android.app.InternalGetProfileResponse
import android.app.InternalLoanSearchRequest
import android.app.InternalLoanSearchResponse
import android.app.InternalLoginResponse
import android.app.InternalSearchCountTaskListRequest
import android.app.InternalSearchCountTaskListResponse
import android.app.LoanAccountDetailResponse
import android.app.GetProfileRequest
import android.app.LoginRequest
import android.app.LoginResponse
import android.app.ReceiptListResponse
import android.app.ReceiptRequest
import android.app.RefreshTokenRequest
import android.app.StatementHistoryResponse
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import io.reactivex.Single

interface InternalDslAPI {

    @POST("mobint/api/v1/mobint/auth/sign-in")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=signIn")
    fun internalLogin(@Body body: LoginRequest): Single<InternalLoginResponse>

    @GET("mobint/api/v1/mobint/auth/user")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=getMobileIntUserInfo")
    fun internalUserInfo(): Single<DetailDto>

    @POST("mobint/api/slf-service/getProfile")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=getProfile")
    fun internalGetProfile(@Body body: GetProfileRequest): Single<List<InternalGetProfileResponse>>

    /**
     * The three values are sent as the Product-Id, Role-Id and username headers rather than in the
     * path or body.
     */
    @GET("mobint/api/aim-service/menu/getMenuByProductAndRole")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=getMenuByProductAndRole")
    fun internalGetMenuByProductAndRole(
        @Header("Product-Id") productId: String,
        @Header("Role-Id") roleId: String,
        @Header("username") username: String
    ): Single<InternalGetMenuByProductAndRoleResponse>

    @POST("mobint/api/slf-service/getReceipt")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=getReceipt")
    fun internalGetReceipt(@Body body: ReceiptRequest): Single<ReceiptListResponse>

    @POST("mobint/api/account-service/searchAccount")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=searchAccount")
    fun internalLoanSearch(@Body body: InternalLoanSearchRequest): Single<InternalLoanSearchResponse>

    @POST("mobint/api/slf-service/download")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=downloadReceipt")
    @Streaming
    fun internalDownloadReceipt(@Body body: InternalDownloadReceiptRequest): Single<ResponseBody>

    @POST("mobint/api/lcs-service/countTask/searchCountTaskList")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=searchCountTaskList")
    fun internalSearchCountTaskList(
        @Header("Role-Id") roleId: String,
        @Header("username") username: String,
        @Body body: InternalSearchCountTaskListRequest
    ): Single<List<InternalSearchCountTaskListResponse>>

    /**
     * The path values are matched by name, not by parameter order. Null histType, offset, size or
     * year values are left out of the query string, so a caller can omit any of them.
     */
    @GET("mobint/api/payment-service/office/{loanType}/{acctNo}/statement")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=getAccountStatementHistory")
    fun internalGetStatement(
        @Path("acctNo") acctNo: String,
        @Path("loanType") loanType: String,
        @Query("histType") histType: String?,
        @Query("offset") offset: String?,
        @Query("size") size: String?,
        @Query("username") username: String,
        @Query("year") year: String?

    ): Single<StatementHistoryResponse>

    @GET("mobint/api/rms/internal/feed")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=feed")
    fun internalFeed(): Single<InternalFeedResponse>

    @POST("mobint/api/account-service/getAccountDetail")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=getAccountDetail")
    fun internalGetAccountDetail(@Body body: InternalGetAccountDetailRequest): Single<LoanAccountDetailResponse>

    /**
     * The refresh request goes in a PUT body, and the reply is parsed as LoginResponse rather than
     * the InternalLoginResponse used by sign-in.
     */
    @PUT("mobint/api/v2/auth/mobile/token")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=mobileRefreshToken")
    fun internalRefreshToken(@Body body: RefreshTokenRequest): Single<LoginResponse>
}
