package android.app

import com.valdenia.dsl.presentation.loandisbursementover.viewmodel.LoanDisbursementOverRequestViewModel

/**
 * Subscribe, completion and error are all reported through viewModel.saveResult, so one observer
 * sees every save outcome.
 */
class LoanDisbursementOverSubscriber(
    val viewModel: LoanDisbursementOverRequestViewModel,
) : DisposableObserverBase() {
    override fun onSubscribed() {
        OutlineSupport.emitProcessor(null, 1, viewModel.saveResult)
    }

    override fun onComplete() {
        viewModel.saveResult.k(ResultState.Success(Unit))
    }

    override fun onError(e: Throwable) {
        OutlineSupport.emitError(e, viewModel.saveResult)
    }
}
