package android.app

import javax.inject.Inject

class SaveSessionUseCase @Inject constructor(
        val appSessionProvider: AppSessionProvider
) : BaseUseCase<DeepLink, Unit>() {
    /**
     * The deep link's action becomes the step label and its value becomes the draft values.
     */
    override fun buildUseCase(params: DeepLink) {
        appSessionProvider.setStepLabel(params.deeplinkAction)
        appSessionProvider.setDraftValues(params.deeplinkValue)
    }
}
