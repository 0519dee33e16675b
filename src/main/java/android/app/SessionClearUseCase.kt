package android.app

import javax.inject.Inject

class SessionClearUseCase @Inject constructor(
    private val appSessionProvider: AppSessionProvider
) : BaseUseCase<String, Unit>() {
    /**
     * Stores the given string as the session auth token.
     */
    override fun execute(observableData: String) {
        appSessionProvider.setAuthToken(observableData)
    }
}
