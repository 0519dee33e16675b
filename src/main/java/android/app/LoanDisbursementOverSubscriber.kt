/*
 * Passes the stages of a Completable to the view model's saveResult: start and error go through
 * CommonUseCase helpers, and completion passes a Resource.Success carrying Unit.
 */
package android.app

import com.valdenia.dsl.presentation.loandisbursementover.viewmodel.LoanDisbursementOverRequestViewModel

class LoanDisbursementOverSubscriber(
    val viewModel: LoanDisbursementOverRequestViewModel,
) : io.reactivex.observers.DisposableCompletableObserver() {
    override fun onStart() {
        CommonUseCase.emitSuccessProcessor(null, 1, viewModel.saveResult)
    }

    override fun onComplete() {
        viewModel.saveResult.k(Resource.Success(Unit))
    }

    override fun onError(e: Throwable) {
        CommonUseCase.emitErrorProcessor(e, viewModel.saveResult)
    }
}
