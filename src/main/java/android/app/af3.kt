package android.app

import javax.inject.Inject

/** The loan account selected in the session. */
class af3 @Inject constructor(private val session: LoanApplicationStore) {
    fun a(params: Unit): UserAccount? = session.getSelectedMember()

    /** The selected account; the cast fails when none is selected. */
    fun getOrNull(params: Unit): UserAccount = a(params) as UserAccount
}
