/*
 * Declares two Retrofit calls under api/v1/location: a bodiless GET that reads an enablement flag,
 * and a POST that sends a CheckAllowLocationRequest and reads back its answer. Neither call
 * declares an Api-Metadata header, unlike the other interfaces here.
 */
package com.valdenia.dsl.data.remote

import android.app.CheckAllowLocationRequest
import android.app.CheckAllowLocationResponse
import android.app.CheckLocationEnableResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import io.reactivex.Single

interface DslLocationAPI {

    @GET("api/v1/location/isEnable")
    fun checkLocationEnable(): Single<CheckLocationEnableResponse>

    @POST("api/v1/location/allow")
    fun checkAllowLocation(
        @Body checkAllowLocationRequest: CheckAllowLocationRequest
    ): Single<CheckAllowLocationResponse>
}
