package android.app

import com.valdenia.dsl.data.remote.DslAuthAPI
import javax.inject.Inject
import io.reactivex.Single

/**
 * Renews the authorization with the stored refresh token (RefreshTokenUseCase's job). The store
 * writes that token in setLocale and reads it back as getDeviceId (PREF_REFRESH_TOKEN).
 */
class xc3 @Inject constructor(
    private val api: DslAuthAPI,
    private val store: SessionStore
) : SingleCallUseCase<Unit, d33>() {
    override fun c(params: Unit): Single<d33> = Single.defer {
        api.refreshToken(RefreshTokenRequest(store.getDeviceId())).map {
            AuthToken(it.accessToken, it.refreshToken ?: "", it.expiresIn, it.refreshExpiresIn)
        }
    }
}
