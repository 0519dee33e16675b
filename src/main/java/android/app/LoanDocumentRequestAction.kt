package android.app

import com.valdenia.dsl.presentation.loancontractdetail.LoanContractDetailFragment

class LoanDocumentRequestAction(
    val fragment: LoanContractDetailFragment
) : Function1<DocumentItem, Unit> {
    /**
     * Each document item is fetched under the contract id read from contractViewModel at click
     * time.
     */
    override fun invoke(detail: DocumentItem) {
        fragment.documentViewModel.fetchDocument(
            fragment.contractViewModel.codeText.d() ?: "",
            detail.docId,
            detail.topicId ?: "",
            fragment.contractStatus
        )
    }
}
