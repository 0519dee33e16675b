package android.app

import javax.inject.Inject

/**
 * Keeps a new authorization: CountDownStartUseCase puts the access token in the session (read back
 * by getStatusMessage), takes the role from it when the session has none and starts the idle timer;
 * the refresh token goes into the stored settings.
 */
class nf3 @Inject constructor(
    private val countDownStartUseCase: CountDownStartUseCase,
    private val store: SessionStore
) {
    fun a(params: d33) {
        countDownStartUseCase.execute(params)
        store.setLocale(params)
    }
}
