package com.valdenia.dsl.data.remote

import android.app.CheckAllowLocationRequest
import android.app.CheckAllowLocationResponse
import android.app.CheckLocationEnableResponse
import android.app.RxSingle

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Neither call sends an Api-Metadata header, unlike the other remote interfaces here.
 */
interface DslLocationAPI {

    @GET("api/v1/location/isEnable")
    fun checkLocationEnable(): RxSingle<CheckLocationEnableResponse>

    @POST("api/v1/location/allow")
    fun checkAllowLocation(
        @Body checkAllowLocationRequest: CheckAllowLocationRequest
    ): RxSingle<CheckAllowLocationResponse>
}
