package android.app

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import io.reactivex.Completable
import io.reactivex.Single

/**
 * DslRmsAPI's terms calls, as the terms screens make them (DslRmsAPI itself waits on the
 * settings screens' request models).
 */
interface TermConditionAPI {
    @GET("api/v2/rms/tc")
    @Headers("Api-Metadata: src=android;dest=dsl-rms;service=getTermCondition")
    fun getTermCondition(): Single<TermConditionResponse>

    @PUT("api/v2/rms/tc")
    @Headers("Api-Metadata: src=android;dest=dsl-rms;service=acceptTermCondition")
    fun acceptTermCondition(): Completable
}
