package android.app

import com.valdenia.dsl.presentation.loancontractdetail.LoanContractDetailFragment
import com.valdenia.dsl.presentation.loandocument.viewmodel.LoanDocumentViewModel

class LoanDocumentRequestAction(
    val fragment: LoanContractDetailFragment
) : Function1<DocumentItem, Unit> {
    /**
     * Each document item starts generation using the contract id and number read from
     * contractViewModel at click time.
     */
    override fun invoke(detail: DocumentItem) {
        LoanDocumentViewModel.generateWithDefaults(
            fragment.documentViewModel,
            fragment.contractViewModel.contractId(),
            detail.documentCode,
            detail.documentId,
            fragment.contractViewModel.contractNo(),
            null,
            16
        )
    }
}
