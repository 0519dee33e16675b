/*
 * Retrofit calls that post a request body to generate or validate a mobile certificate and emit
 * the parsed response once. Neither adds the Api-Metadata header that the other service interfaces
 * send.
 */
package com.valdenia.dsl.data.remote

import android.app.GenerateCertificateRequest
import android.app.GenerateCertificateResponse
import android.app.ValidateCertificateRequest
import android.app.ValidateCertificateResponse

import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.Single

interface DslCertificateAPI {
    @POST("api/v1/certificate/generate/mobile/android")
    fun generateCertificate(@Body body: GenerateCertificateRequest): Single<GenerateCertificateResponse>

    @POST("api/v1/certificate/validate/mobile/")
    fun validateCertificate(@Body body: ValidateCertificateRequest): Single<ValidateCertificateResponse>
}
