/*
 * Puts the outcome of the adjustment-history request into viewModel.history: onStart emits through
 * CommonUseCase.emitSuccessSubject, a result is wrapped in Resource.Success, and errors go through
 * emitErrorSubject.
 */
package android.app

import com.valdenia.dsl.presentation.adjustmenthistory.viewmodel.AdjustmentHistoryViewModel

class AdjustmentHistoryCallback(val viewModel: AdjustmentHistoryViewModel) : BaseObserver<AdjustmentHistory>() {

    override fun onStart() {
        CommonUseCase.emitSuccessSubject(null, 1, viewModel.history)
    }
    override fun onNext(result: AdjustmentHistory) {
        viewModel.history.k(Resource.Success(result))
    }
    override fun onError(error: Throwable) {
        emitErrorSubject(error, viewModel.history)
    }

}
