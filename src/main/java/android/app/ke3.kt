package android.app

import javax.inject.Inject

/** Whether a user is signed in: the session holds an access token. */
class ke3 @Inject constructor(private val session: LoanApplicationStore) {
    fun a(params: Unit): Any = !session.getStatusMessage().isNullOrEmpty()
}
