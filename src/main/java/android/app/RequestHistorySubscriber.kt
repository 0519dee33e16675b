/*
 * Drives viewModel.historyState from a RequestHistory stream: a start notice through
 * SharedHelpers, each item wrapped as Success and passed to historyState's k, and an error state
 * on failure.
 */
package android.app

import com.valdenia.dsl.presentation.requesthistory.viewmodel.RequestHistoryViewModel

class RequestHistorySubscriber(
    val viewModel: RequestHistoryViewModel
) :BaseObserver<RequestHistory>() {

    override fun onStart() {
        SharedHelpers.emitSuccessSubject(null, 1, viewModel.historyState)
    }

    override fun onNext(requestHistory: RequestHistory) {
        viewModel.historyState.k(Resource.Success(requestHistory))
    }

    override fun onError(error: Throwable) {
        SharedHelpers.emitErrorSubject(error, viewModel.historyState)
    }
}
