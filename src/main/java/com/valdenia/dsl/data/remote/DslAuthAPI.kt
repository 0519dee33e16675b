/*
 * Retrofit service for sign-in, token refresh, sign-out and PIN, password and OTP verification.
 * Each call returns an RxJava Single with the parsed body, or a Completable that reports only
 * success or failure. Every method but signature adds a fixed Api-Metadata header naming its
 * service, and no request runs until the returned stream is subscribed.
 */
package com.valdenia.dsl.data.remote

import android.app.CreatePinRequest
import android.app.LoginPinRequest
import android.app.LoginRequest2
import android.app.LoginResponse
import android.app.LogoutRequest
import android.app.RefreshTokenRequest
import android.app.RequestOtpVerifyRequest
import android.app.RequestOtpVerifyResponse
import android.app.VerifyOtpRequest
import android.app.VerifyPasswordRequest
import android.app.VerifyPinRequest
import android.app.VerifyResponse
import android.app.VerifyUserRequest
import android.app.VerifyUserResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Url
import io.reactivex.Single
import io.reactivex.Completable

interface DslAuthAPI {
    /* mobile pin */
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=authenPIN")
    @POST("api/v2/auth/mobile/pin/authen")
    fun loginPin(@Body request: LoginPinRequest): Single<LoginResponse>

    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=verifyPIN")
    @POST("api/v2/auth/verification/pin")
    fun verifyPin(@Body request: VerifyPinRequest): Single<VerifyResponse>

    /**
     * The verification token goes in the Verify-Token-Action header on each call rather than in
     * the body, and the Completable carries no response data.
     */
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=createPIN")
    @POST("api/v2/auth/mobile/pin")
    fun createPin(@Header("Verify-Token-Action") token: String, @Body request: CreatePinRequest): Completable

    /* password */
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=verifyUser")
    @POST("api/v2/auth/verification/user")
    fun verifyUser(@Body request: VerifyUserRequest): Single<VerifyUserResponse>

    /**
     * Uses PUT and yields the same LoginResponse type as login and loginPin.
     */
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=mobileRefreshToken")
    @PUT("api/v2/auth/mobile/token")
    fun refreshToken(@Body body: RefreshTokenRequest): Single<LoginResponse>

    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=verifyPassword")
    @POST("api/v2/auth/verification/password")
    fun verifyPassword(@Body request: VerifyPasswordRequest): Single<VerifyResponse>

    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=signIn")
    @POST("api/v2/auth/sign-in")
    fun login(@Body body: LoginRequest2): Single<LoginResponse>

    /* otp */
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=requestOTPVerify")
    @POST("api/v2/auth/verification/otp/req")
    fun requestOtpVerify(@Body request: RequestOtpVerifyRequest): Single<RequestOtpVerifyResponse>

    /**
     * The reference code is placed into the URL path, URL-encoded by Retrofit, and the body is
     * emitted as a plain String rather than a parsed object.
     */
    @GET("api/admin/otp/code/{refCode}")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=getCode")
    fun getCode(
        @Path("refCode") refCode: String
    ): Single<String>

    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=requestOTPVerify")
    @POST("api/v2/auth/verification/otp")
    fun verifyOtp(@Body request: VerifyOtpRequest): Single<VerifyResponse>

    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=mobileSignOut")
    @POST("api/v2/auth/mobile/sign-out")
    fun logout(@Body token: LogoutRequest): Completable

    /**
     * No annotation gives a path or header here: Retrofit takes the whole target from the url
     * argument and resolves a relative value against the base URL.
     */
    @GET
    fun signature(@Url url: String): Single<String>
}
