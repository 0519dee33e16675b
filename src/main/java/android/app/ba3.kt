package android.app

import javax.inject.Inject

/** The deep link kept in the session: its step label and values (DeepLinkSessionUseCase stores them). */
class ba3 @Inject constructor(private val session: LoanApplicationStore) {
    fun a(params: Unit): DeepLink = DeepLink(session.getStepLabel(), HashMap(session.getDraftValues()))
}
