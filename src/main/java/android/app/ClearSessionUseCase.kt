package android.app

import java.util.HashMap

import javax.inject.Inject

class ClearSessionUseCase @Inject constructor(private val appSessionProvider: AppSessionProvider) : BaseUseCase<Unit, Unit>() {

    /**
     * Resets the step label and swaps in a fresh empty drafts map.
     */
    override fun execute(params: Unit) {
        appSessionProvider.setStepLabel("")
        appSessionProvider.setDraftValues(HashMap())
    }

}
