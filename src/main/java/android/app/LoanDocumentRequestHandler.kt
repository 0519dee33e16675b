package android.app

import com.valdenia.dsl.presentation.loancontractdetail.LoanContractDetailFragment

// Requests the clicked document for the contract shown in the fragment.
class LoanDocumentRequestHandler(val fragment: LoanContractDetailFragment) : (DocumentItem) -> Unit {
    override fun invoke(item: DocumentItem) {
        // The contract ID and status are read at click time, not when the handler is created.
        fragment.documentViewModel.fetchDocument(
            fragment.contractViewModel.codeText.d() ?: "",
            item.docId,
            item.topicId ?: "",
            fragment.contractStatus,
        )
    }
}
