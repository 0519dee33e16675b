package com.valdenia.dsl.data.remote

import android.app.CheckWaitAndPermissionRequest
import android.app.CheckWaitAndPermissionResponse
import android.app.RxSingle
import android.app.TdrRegisterRequest
import android.app.TdrRegisterResponse

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Both paths start with a slash, so they resolve from the host root and not under any path in the
 * base URL.
 */
interface DslDmsRestructureAPI {
    @POST("/api/v1/dms/restructure/count/tdrRegister")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=getCountTdrRegister")
    fun tdrRegisterStatus(@Body request: TdrRegisterRequest): RxSingle<TdrRegisterResponse>

    @POST("/api/v1/dms/restructure/checkWaitAndPermission")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=checkWaitAndPermission")
    fun checkWaitAndPermission(@Body request: CheckWaitAndPermissionRequest): RxSingle<CheckWaitAndPermissionResponse>
}
