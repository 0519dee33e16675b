/*
 * Passes each stage of a contract-detail request into the view model's contractResult through k.
 * Start sends Loading, each ContractInfo sends Success with that value, and an error sends Error
 * with the throwable.
 */
package android.app

import com.valdenia.dsl.presentation.loancontractdetail.viewmodel.LoanContractDetailViewModel

class LoanContractDetailObserver2(val viewModel: LoanContractDetailViewModel) :
    BaseObserver<ContractInfo>() {
    override fun onStart() {
        viewModel.contractResult.k(
            Resource.Loading()
        )
    }

    override fun onNext(t: ContractInfo) {
        viewModel.contractResult.k(
            Resource.Success(t)
        )
    }

    override fun onError(e: Throwable) {
        viewModel.contractResult.k(
            Resource.Error(e)
        )
    }
}
