package android.app

import com.valdenia.dsl.presentation.loancontract.LoanContractConfirmFragment

class LoanContractConfirmCallback(val view: LoanContractConfirmFragment) : (DocumentItem) -> Unit {
    override fun invoke(it: DocumentItem) {
        // Generates the chosen document for the current contract, passing both the contract id and
        // the contract number.
        view.documentViewModel.value.generateDocument(
            view.contractViewModel.contractId,
            it.code,
            it.name,
            view.contractViewModel.contractNo
        )
    }
}
