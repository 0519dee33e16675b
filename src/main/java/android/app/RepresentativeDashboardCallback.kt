/*
 * Routes a LoanContractPage request into the view model's loanContractLiveData. Start goes through
 * emitSuccessSubject, a response is set directly as Resource.Success, and an error goes through
 * emitErrorSubject with the same live data.
 */
package android.app

import com.valdenia.dsl.presentation.dashboard.viewmodel.RepresentativeDashboardViewModel

class RepresentativeDashboardCallback(
    private val viewModel: RepresentativeDashboardViewModel
) : BaseObserver<LoanContractPage>() {
    override fun onStart() {
        emitSuccessSubject(viewModel.loanContractLiveData)
    }

    override fun onSuccess(response: LoanContractPage) {
        viewModel.loanContractLiveData.value = Resource.Success(response)
    }

    override fun onError(error: Throwable) {
        emitErrorSubject(error, viewModel.loanContractLiveData)
    }
}
