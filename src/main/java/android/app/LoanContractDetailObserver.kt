package android.app

import com.valdenia.dsl.presentation.loancontractdetail.viewmodel.LoanContractDetailViewModel

/**
 * Although typed for CancelContractInfo, every state is published through personTypeResult.
 */
class LoanContractDetailObserver(
    viewModel: LoanContractDetailViewModel
) : BaseObserver<CancelContractInfo>() {

    val viewModel = viewModel

    /**
     * Loading is posted on start, before any value arrives.
     */
    override fun onStart() {
        VendorLog.setLoading(null, 1, viewModel.personTypeResult)
    }

    override fun onError(throwable: Throwable) {
        VendorLog.setError(throwable, viewModel.personTypeResult)
    }

    override fun onNext(t: CancelContractInfo) {
        viewModel.personTypeResult.setValue(Resource.Success(t))
    }
}
