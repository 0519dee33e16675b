/*
 * Feeds an account-list request into the borrower dashboard's accountListLiveData: start and error
 * go through base-class helpers, and each result list is posted as Resource.Success.
 */
package android.app

import com.valdenia.dsl.presentation.dashboard.viewmodel.BorrowerDashboardViewModel

class DashboardDataObserver(
    val viewModel: BorrowerDashboardViewModel
) : BaseObserver<List<AccountInfo>>() {
    override fun onStart() {
        emitSuccessSubject(viewModel.accountListLiveData)
    }

    override fun onNext(data: List<AccountInfo>) {
        viewModel.accountListLiveData.value = Resource.Success(data)
    }

    override fun onError(error: Throwable) {
        emitErrorSubject(error, viewModel.accountListLiveData)
    }
}
