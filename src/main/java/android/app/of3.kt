package android.app

import javax.inject.Inject

/** Makes the given role the session's current one. */
class of3 @Inject constructor(private val session: LoanApplicationStore) {
    fun execute(params: RoleItem) = session.setSummary(params)

    fun a(params: RoleItem): Any = execute(params)
}
