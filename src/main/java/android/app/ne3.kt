package android.app

import javax.inject.Inject

/** Keeps the server's public key that requests are signed with. */
class ne3 @Inject constructor(private val session: LoanApplicationStore) {
    fun save(publicKey: String) = session.setAuthToken(publicKey)
}
