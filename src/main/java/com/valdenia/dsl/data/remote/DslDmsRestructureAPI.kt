/*
 * Two Retrofit POST calls for restructuring, one counting TDR registrations and one checking
 * waiting status and permission. Each takes a request body and emits one parsed response. Both
 * paths begin with a slash, so they resolve from the host root.
 */
package com.valdenia.dsl.data.remote

import android.app.CheckWaitAndPermissionRequest
import android.app.CheckWaitAndPermissionResponse
import android.app.TdrRegisterRequest
import android.app.TdrRegisterResponse

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import io.reactivex.Single

interface DslDmsRestructureAPI {
    @POST("/api/v1/dms/restructure/count/tdrRegister")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=getCountTdrRegister")
    fun tdrRegisterStatus(@Body request: TdrRegisterRequest): Single<TdrRegisterResponse>

    @POST("/api/v1/dms/restructure/checkWaitAndPermission")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=checkWaitAndPermission")
    fun checkWaitAndPermission(@Body request: CheckWaitAndPermissionRequest): Single<CheckWaitAndPermissionResponse>
}
