package android.app

import javax.inject.Inject

/** Forgets the deep link kept in the session. */
class aa3 @Inject constructor(private val session: LoanApplicationStore) {
    fun a(params: Unit) {
        session.setStepLabel("")
        session.setDraftValues(hashMapOf())
    }
}
