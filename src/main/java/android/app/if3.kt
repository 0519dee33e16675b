package android.app

import com.valdenia.dsl.core.exception.DslException
import javax.inject.Inject

/** The signed-in user's role, from the session; a session without one is an error. */
class if3 @Inject constructor(private val session: LoanApplicationStore) {
    fun execute(params: Unit): RoleItem =
        session.getSummary() ?: throw DslException("NO_ROLE", "No role in the session", null)

    fun a(params: Unit): Any = execute(params)
}
