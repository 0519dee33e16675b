package android.app

import javax.inject.Inject

/** The roles the signed-in user can take: the one the session holds. */
class hf3 @Inject constructor(private val session: LoanApplicationStore) {
    fun execute(params: Unit): List<RoleItem> = listOfNotNull(session.getSummary())

    fun a(params: Unit): Any = execute(params)
}
