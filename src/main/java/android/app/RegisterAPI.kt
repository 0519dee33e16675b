package android.app

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.QueryMap
import io.reactivex.Single

/**
 * DslRmsAPI's registration links, as the registration screen asks for them (DslRmsAPI itself
 * waits on the settings screens' request models).
 */
interface RegisterAPI {
    @GET("/api/v1/dga/GenerateUrl")
    @Headers("Api-Metadata: src=android;dest=dsl-dms;service=getDGA")
    fun getDGA(@QueryMap queries: HashMap<String, String>): Single<DGAResponse>

    @GET("/api/v2/rms/opid")
    fun getOpenId(): Single<OpenIdResponse>
}
