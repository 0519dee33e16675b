package android.app

import javax.inject.Inject

/** The signed-in user's loan accounts as the session holds them: a() lists them. */
class ff3 @Inject constructor(private val session: LoanApplicationStore) {
    fun a(params: Unit): List<UserAccount> = session.getMembers()
}
