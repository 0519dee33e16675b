/*
 * Declares the Retrofit calls for the user's account record: terms and conditions, user info,
 * password, contact, address, email setting, profile removal, an open id and the DGA call. Calls
 * that change contact, user info or address, or that remove the profile, take a
 * Verify-Token-Action header value per request, while Api-Metadata stays fixed on each method.
 * Write calls return a Completable, which completes or fails without a body.
 */
package com.valdenia.dsl.data.remote

import android.app.ChangePasswordRequest
import android.app.DGAResponse
import android.app.EmailSettingBody
import android.app.OpenIdResponse
import android.app.TermConditionResponse
import android.app.UpdateContactInfoRequest
import android.app.UpdateUserAddressRequest
import android.app.UpdateUserInfoRequest
import android.app.UserInfoResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import io.reactivex.Completable
import io.reactivex.Single

interface DslRmsAPI {
    @PUT("api/v2/rms/tc")
    @Headers("Api-Metadata: src=android;dest=dsl-rms;service=acceptTermCondition")
    fun acceptTermCondition(): Completable

    /**
     * Unlike the other calls here, this one sends no Api-Metadata header, and its leading slash
     * resolves the path from the host root.
     */
    @GET("/api/v2/rms/opid")
    fun getOpenId(): Single<OpenIdResponse>

    /**
     * The filter value is sent in the query string as filter=value.
     */
    @GET("api/v2/rms/user/info")
    @Headers("Api-Metadata: src=android;dest=dsl-rms;service=getUserInfo")
    fun getUserInfo(@Query("filter") filter: String): Single<UserInfoResponse>

    @GET("api/v2/rms/tc")
    @Headers("Api-Metadata: src=android;dest=dsl-rms;service=getTermCondition")
    fun getTermCondition(): Single<TermConditionResponse>

    @PUT("api/v2/rms/password")
    @Headers("Api-Metadata: src=android;dest=dsl-rms;service=changePassword")
    fun changePassword(@Body body: ChangePasswordRequest): Completable

    @PUT("api/v2/rms/user/info/contact")
    @Headers("Api-Metadata: src=android;dest=dsl-rms;service=updateUserContact")
    fun updateContactInfo(
        @Header("Verify-Token-Action") OtpReference: String,
        @Body body: UpdateContactInfoRequest
    ):
            Completable

    @PUT("api/v2/rms/info")
    @Headers("Api-Metadata: src=android;dest=dsl-rms;service=updateUserInfo")
    fun updateUserInfo(
        @Header("Verify-Token-Action") otpToken: String,
        @Body body: UpdateUserInfoRequest
    ):
            Completable

    @PUT("api/v2/rms/user/info/addresses")
    @Headers("Api-Metadata: src=android;dest=dsl-rms;service=updateUserAddress")
    fun updateUserAddress(
        @Header("Verify-Token-Action") otpToken: String,
        @Body body: UpdateUserAddressRequest
    ):
            Completable

    /**
     * Each map entry becomes one query parameter, and the leading slash resolves the path from the
     * host root.
     */
    @GET("/api/v1/dga/GenerateUrl")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=getDGA")
    fun getDGA(@QueryMap queries: HashMap<String, String>): Single<DGAResponse>

    /**
     * The citizen id goes into the path, and Retrofit URL-encodes it there.
     */
    @DELETE("api/v2/rms/user/remove/{citizenId}")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=removeUserProfile")
    fun removeUserProfile(
        @Header("Verify-Token-Action") verifyAction: String,
        @Path("citizenId") citizenId: String
    ): Completable

    @PATCH("api/v2/rms/user/setting/email/{citizenId}")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=updateEmailSetting")
    fun updateEmailSetting(
        @Path("citizenId") citizenId: String,
        @Body body: EmailSettingBody
    ): Completable

}
