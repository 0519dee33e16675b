/*
 * Posts Loading on start, Success for each loan-contract page and Error on failure to
 * guarantorAccountLiveData; postValue lets these callbacks run off the main thread.
 */
package android.app

import com.valdenia.dsl.presentation.dashboard.viewmodel.GuarantorDashboardViewModel

class GuarantorDashboardCallback2(
    private val viewModel: GuarantorDashboardViewModel
): BaseObserver<LoanContractPage>() {
    override fun onStart() {
        viewModel.guarantorAccountLiveData.postValue(Resource.Loading())
    }

    override fun onNext(t: LoanContractPage) {
        viewModel.guarantorAccountLiveData.postValue(Resource.Success(t))
    }

    override fun onError(e: Throwable) {
        viewModel.guarantorAccountLiveData.postValue(Resource.Error(e))
    }
}
