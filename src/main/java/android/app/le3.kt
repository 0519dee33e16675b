package android.app

import javax.inject.Inject

/** Forgets the session's user: product, selected account, role and name (as ClearSessionUseCase2). */
class le3 @Inject constructor(private val session: LoanApplicationStore) {
    fun execute(params: Unit) {
        session.setSelectedProduct(null)
        session.setSelectedMember(null)
        session.setSummary(null)
        session.setDisplayName(null)
    }

    fun a(params: Unit): Any = execute(params)
}
