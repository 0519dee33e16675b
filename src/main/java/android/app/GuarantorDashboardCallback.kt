/*
 * Feeds the guarantor loan-contract stream. UiUtils reports loading on start and errors on
 * failure, while a successful account list is pushed directly with onNext as Resource.Success.
 */
package android.app

import com.valdenia.dsl.presentation.dashboard.viewmodel.GuarantorDashboardViewModel

class GuarantorDashboardCallback(val viewModel: GuarantorDashboardViewModel) : BaseObserver<List<AccountItem>>() {
    override fun onStart() {
        UiUtils.notifyLoading(null, 1, viewModel.loanContractLiveData)
    }

    override fun onSuccess(response: List<AccountItem>) {
        viewModel.loanContractLiveData.onNext(Resource.Success(response))
    }

    override fun onError(error: Throwable) {
        UiUtils.notifyError(error, viewModel.loanContractLiveData)
    }
}
