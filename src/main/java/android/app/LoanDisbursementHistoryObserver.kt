/*
 * Routes a stream of disbursement summaries into the view model's listState: a call at start, each
 * list as a success, and failures as errors.
 */
package android.app

import com.valdenia.dsl.presentation.loandisbursementhistory.viewmodel.LoanDisbursementHistoryViewModel

class LoanDisbursementHistoryObserver(private val viewModel: LoanDisbursementHistoryViewModel) :
    BaseObserver<List<DisbursementSummary>>() {
    override fun onStart() {
        viewModel.listState.emitSuccessProcessor()
    }

    override fun onNext(response: List<DisbursementSummary>) {
        // Each emitted list is wrapped whole in Resource.Success before it is passed on.
        viewModel.listState.k(Resource.Success(response))
    }

    override fun onError(error: Throwable) {
        viewModel.listState.emitErrorProcessor(error)
    }
}
