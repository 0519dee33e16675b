package android.app

import javax.inject.Inject

/** Sets the role of the session. */
class oe3 @Inject constructor(private val session: LoanApplicationStore) {
    fun a(params: RoleItem?) = session.setSummary(params)
}
