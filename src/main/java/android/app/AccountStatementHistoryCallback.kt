/*
 * Feeds the statement request's results into the dashboard view model's accountStatementLiveData
 * for its observers.
 */
package android.app

import com.valdenia.dsl.presentation.dashboard.viewmodel.BorrowerDashboardViewModel

/** Feeds accountStatementLiveData: loading on start, then the statement page or the error. */
class AccountStatementHistoryCallback(
    val viewModel: BorrowerDashboardViewModel
) : BaseObserver<AccountStatementHistory>() {
    override fun onStart() {
        CommonUseCase.emitSuccessSubject(null, 1, viewModel.accountStatementLiveData)
    }

    override fun onNext(response: AccountStatementHistory) {
        // Each page received replaces the previous value, so observers see only the latest page.
        viewModel.accountStatementLiveData.value = Resource.Success(response)
    }

    override fun onError(error: Throwable) {
        // Error conversion is left to CommonUseCase, and the value it posts replaces any earlier
        // success.
        CommonUseCase.emitErrorSubject(error, viewModel.accountStatementLiveData)
    }
}
