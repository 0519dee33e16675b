/*
 * Saves a deep link into the loan application store, its action as the step label and then its
 * value as draft values.
 */
package android.app

import javax.inject.Inject

class SaveSessionUseCase @Inject constructor(
        val appSessionProvider: LoanApplicationStore
) : BaseUseCase<DeepLink, Unit>() {
    fun buildUseCase(params: DeepLink) {
        appSessionProvider.setStepLabel(params.deeplinkAction)
        appSessionProvider.setDraftValues(params.deeplinkValue)
    }
}
