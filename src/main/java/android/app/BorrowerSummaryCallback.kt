/*
 * Feeds a summary request's lifecycle into viewModel.summaryLiveData. Start goes through
 * emitSuccessSubject, success sets Resource.Success, and errors go through emitErrorSubject.
 */
package android.app

import com.valdenia.dsl.presentation.dashboard.viewmodel.BorrowerDashboardViewModel

class BorrowerSummaryCallback(
    val viewModel: BorrowerDashboardViewModel
) : BaseObserver<RequestSummary>() {
    override fun onStart() {
        SharedHelpers.emitSuccessSubject(null, 1, viewModel.summaryLiveData)
    }

    override fun onSuccess(summaryRequest: RequestSummary) {
        viewModel.summaryLiveData.value = Resource.Success(summaryRequest)
    }

    override fun onError(error: Throwable) {
        SharedHelpers.emitErrorSubject(error, viewModel.summaryLiveData)
    }
}
