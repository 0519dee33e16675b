package android.app

import com.valdenia.dsl.presentation.loancontract.LoanContractConfirmFragment

class LoanContractConfirmCallback(val view: LoanContractConfirmFragment) : (DocumentItem) -> Unit {
    override fun invoke(it: DocumentItem) {
        // Fetches the chosen document of the current contract (its id and, after the contract
        // loads, its status in the subtitle).
        view.documentViewModel.fetchDocument(
            view.contractViewModel.contractId(),
            it.docId,
            it.topicId ?: "",
            view.contractViewModel.getSubtitle()
        )
    }
}
