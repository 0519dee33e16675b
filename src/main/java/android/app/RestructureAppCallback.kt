package android.app

import com.valdenia.dsl.presentation.dashboard.viewmodel.BorrowerDashboardViewModel

/**
 * Feeds closedAccountLiveData with the account's restructuring applications (the answer's body,
 * in its order): a value on start, then the list as RestructureApp, or the error.
 */
class RestructureAppCallback(
    val viewModel: BorrowerDashboardViewModel
) : BaseObserver<List<HistoryInfo>>() {
    override fun onStart() {
        SharedHelpers.emitSuccessSubject(null, 1, viewModel.closedAccountLiveData)
    }

    override fun onSuccess(response: List<HistoryInfo>) {
        viewModel.closedAccountLiveData.value = Resource.Success(RestructureApp(response))
    }

    override fun onError(error: Throwable) {
        SharedHelpers.emitErrorSubject(error, viewModel.closedAccountLiveData)
    }
}
