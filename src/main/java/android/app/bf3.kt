package android.app

import javax.inject.Inject

/** The signed-in user's information kept in the session. */
class bf3 @Inject constructor(private val session: LoanApplicationStore) {
    fun a(params: Unit): UserInfo? = session.getSelectedProduct()

    /** The signed-in user's information; the cast fails when there is none. */
    fun getOrNull(params: Unit): UserInfo = a(params) as UserInfo
}
