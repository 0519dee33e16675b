/*
 * Sends a logout request built from the session's phone number and the stored device id, and
 * returns the API's Completable. The params argument is never read.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Completable

/**
 * Logout use case.
 */
class LogoutUseCase @Inject constructor(
        scheduler: FlowFactory,
        private val repository: DslAuthApiProvider,
        private val appSessionProvider: AppSessionProvider,
        private val preferenceProvider: PreferenceProvider
) : UseCase<PlaceholderBase, Any?>(scheduler) {
    override fun buildUseCase3(params: PlaceholderBase): Completable {
        // The two names take TokenPairParam's first and second components, and a null phone number
        // is replaced by an empty string before the pair is built.
        val (accessToken, offlineToken) = TokenPairParam(appSessionProvider.phoneNumber
                ?: "", preferenceProvider.deviceId)
        return repository.authApi.logout(LogoutRequest(accessToken, offlineToken))
    }

}
