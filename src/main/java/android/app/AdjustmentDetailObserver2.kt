/*
 * Feeds a delete call's lifecycle into viewModel.deleteResult: start goes through
 * emitSuccessSubject with null and 1, completion emits Success(true), and errors go through
 * emitErrorSubject.
 */
package android.app

import com.valdenia.dsl.presentation.adjustment.viewmodel.AdjustmentDetailViewModel

class AdjustmentDetailObserver2(val viewModel: AdjustmentDetailViewModel) :
    CompletableCallback() {
    override fun onStart() {
        SharedHelpers.emitSuccessSubject(null, 1, viewModel.deleteResult)
    }

    override fun onComplete() {
        viewModel.deleteResult.k(Resource.Success(true))
    }

    override fun onError(error: Throwable) {
        SharedHelpers.emitErrorSubject(error, viewModel.deleteResult)
    }
}
