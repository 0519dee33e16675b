/*
 * Sends the stored refresh token to the auth API in a refresh request and passes the reply through
 * e with a per-call AuthMapper.
 */
package android.app

import com.valdenia.dsl.data.remote.DslAuthAPI

import javax.inject.Inject

class RefreshTokenUseCase @Inject constructor(
    scheduler: ThreadDispatcher,
    val repository: AuthRepository,
    val preferenceProvider: PreferenceProvider
) :
    UseCase<BaseParam>(scheduler) {
    override fun execute(params: BaseParam) = repository.let {
        // This is read on every execute, so the token sent is whatever the provider holds at that
        // moment.
        val refreshToken = preferenceProvider.getRefreshToken()
        val mapper = AuthMapper()
        val api: DslAuthAPI = it.api
        api.refreshToken(
            RefreshTokenRequest(refreshToken)
        ).e { response -> mapper.toDomain(response) }
    }
}
