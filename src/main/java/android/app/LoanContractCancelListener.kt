/*
 * Once the cancel dialog's action runs, rescinds the contract whose code the contract view model
 * holds and reports the result back through RescindContractCallback.
 */
package android.app

import com.valdenia.dsl.presentation.loancontractdetail.LoanContractDetailFragment

class LoanContractCancelListener(private val fragment: LoanContractDetailFragment) :
    AlertDialogComponent.ActionCallback {

    override fun run() {
        val useCase = fragment.detailViewModel.rescindContractUseCase
        val param = RescindContractParam(fragment.contractViewModel.codeText.d() ?: "")
        useCase(param, RescindContractCallback(fragment.detailViewModel))
    }
}
