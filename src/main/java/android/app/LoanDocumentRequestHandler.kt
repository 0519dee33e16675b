package android.app

import com.valdenia.dsl.presentation.loancontractdetail.LoanContractDetailFragment

// Requests the clicked document for the contract shown in the fragment.
class LoanDocumentRequestHandler(val fragment: LoanContractDetailFragment) : (DocumentItem) -> Unit {
    override fun invoke(item: DocumentItem) {
        // Cid and contract ID are read at click time, not when the handler is created.
        LoanContractDetailFragment.getDocumentViewModel(fragment).generateWithDefaults(
            fragment.getContractViewModel().getCid(),
            item.documentId,
            item.documentType,
            fragment.getContractViewModel().getContractId(),
        )
    }
}
