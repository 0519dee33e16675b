package android.app

import com.valdenia.dsl.presentation.loancontract.LoanContractConfirmFragment
import com.valdenia.dsl.presentation.loandocument.viewmodel.LoanDocumentViewModel

/**
 * Document callback asking the document view model for that guarantor document of the contract.
 */
class ConfirmDocumentLambda(private val fragment: LoanContractConfirmFragment) : (DocumentItem) -> Unit {
    override fun invoke(it: DocumentItem) {
        (fragment.documentViewModel as LoanDocumentViewModel).fetchDocument(
            fragment.contractViewModel.contractId(),
            it.docId,
            it.topicId ?: "",
            fragment.contractViewModel.getSubtitle()
        )
    }
}
