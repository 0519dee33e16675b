/*
 * Declares one Retrofit POST that sends an e-learning login request body and emits the parsed
 * response once as a Single.
 */
package com.valdenia.dsl.data.remote

import android.app.SetELearningRequest
import android.app.SetELearningResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import io.reactivex.Single

interface DslSetAPI {

    @POST("api/v1/set-api/SetLogin")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=setLogin")
    fun setELearningLogin(@Body body: SetELearningRequest): Single<SetELearningResponse>
}
