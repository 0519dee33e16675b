/*
 * Feeds one subscription's events into viewModel.personTypeResult: Loading on start, Error
 * wrapping the throwable on failure, and Success wrapping each CancelContractInfo that arrives.
 */
package android.app

import com.valdenia.dsl.presentation.loancontractdetail.viewmodel.LoanContractDetailViewModel

class LoanContractDetailObserver(
    viewModel: LoanContractDetailViewModel
) : BaseObserver<CancelContractInfo>() {

    val viewModel = viewModel

    override fun onStart() {
        viewModel.personTypeResult.k(Resource.Loading())
    }

    override fun onError(throwable: Throwable) {
        viewModel.personTypeResult.k(Resource.Error(throwable))
    }

    override fun onNext(t: CancelContractInfo) {
        viewModel.personTypeResult.setValue(Resource.Success(t))
    }
}
