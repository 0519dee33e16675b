package android.app

import javax.inject.Inject

/**
 * Keeps in the session where a notification that opened the app leads: its action becomes the
 * step label and its values the draft values, which the home and notification screens read.
 */
class ca3 @Inject constructor(private val session: LoanApplicationStore) {
    fun a(params: DeepLink) {
        session.setStepLabel(params.deeplinkAction)
        session.setDraftValues(params.deeplinkValue)
    }
}
