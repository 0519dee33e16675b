package android.app

import javax.inject.Inject

/**
 * Keeps a new authorization: the access token in the session (read back by getStatusMessage),
 * the refresh token in the stored settings.
 */
class nf3 @Inject constructor(
    private val session: LoanApplicationStore,
    private val store: SessionStore
) {
    fun a(params: d33) {
        session.setDisplayName(params.accessToken)
        store.setLocale(params)
    }
}
