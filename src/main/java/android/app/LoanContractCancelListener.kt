package android.app

import com.valdenia.dsl.presentation.loancontractdetail.LoanContractDetailFragment

class LoanContractCancelListener(private val fragment: LoanContractDetailFragment) :
    AlertDialogComponent.Action2 {

    override fun run() {
        val useCase = fragment.detailViewModel.rescindContractUseCase
        val param = RescindContractParam(fragment.contractViewModel.contractId)
        // Rescind uses the contract id from contractViewModel; results go to detailViewModel.
        useCase.execute(param, RescindContractCallback(fragment.detailViewModel))
    }
}
