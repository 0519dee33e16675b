/*
 * Relays a completable removal call into the view model's removeResult on subscription, on
 * completion and on error.
 */
package android.app

import com.valdenia.dsl.presentation.loandisbursementover.viewmodel.LoanDisbursementOverRequestViewModel

class LoanDisbursementOverObserver(private val viewModel: LoanDisbursementOverRequestViewModel) : CompletableCallback() {
    override fun onSubscribed() {
        viewModel.removeResult.emitSuccessProcessor()
    }

    override fun onComplete() {
        // Completion carries no payload, so Unit fills the Success.
        viewModel.removeResult.k(Resource.Success(Unit))
    }

    override fun onError(error: Throwable) {
        viewModel.removeResult.emitErrorProcessor(error)
    }
}
