package android.app

import com.valdenia.dsl.presentation.requestsuspension.viewmodel.SuspensionDetailViewModel

/**
 * Publishes suspension detail loading, success and error states to the view model's suspensionInfoState.
 */
class SuspensionDetailObserver2(
    val viewModel: SuspensionDetailViewModel
) : BaseResultObserver<SuspensionInfo>() {
    /**
     * Sets loading before any result so the screen shows progress immediately.
     */
    override fun onStart() {
        viewModel.suspensionInfoState.loading()
    }

    override fun onNext(t: SuspensionInfo) {
        viewModel.suspensionInfoState.value = Resource.Success(t)
    }

    override fun onError(e: Throwable) {
        // Errors go through emitErrorProcessor rather than being wrapped here directly.
        viewModel.suspensionInfoState.emitErrorProcessor(e)
    }
}
