package android.app

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import io.reactivex.Single

/**
 * DslRmsAPI's user-info call, as the certificate step makes it (DslRmsAPI itself waits on the
 * settings screens' request models).
 */
interface LoginProfileAPI {
    @GET("api/v2/rms/user/info")
    @Headers("Api-Metadata: src=android;dest=dsl-rms;service=getUserInfo")
    fun getUserInfo(@Query("filter") filter: String): Single<UserProfileResponse>
}
