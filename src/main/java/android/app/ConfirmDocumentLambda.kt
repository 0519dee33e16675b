package android.app

import com.valdenia.dsl.presentation.loancontract.LoanContractConfirmFragment
import com.valdenia.dsl.presentation.loandocument.viewmodel.LoanDocumentViewModel

/**
 * Document callback asking the document view model to generate that document for the contract's
 * application and certificate.
 */
class ConfirmDocumentLambda(private val fragment: LoanContractConfirmFragment) : (DocumentItem) -> Unit {
    override fun invoke(it: DocumentItem) {
        (fragment.documentViewModel.value as LoanDocumentViewModel).generateWithDefaults(
            loanAppilcationId = fragment.getContractViewModel().loanApplicationId,
            documentType = it.documentType,
            submittedNextTopic = it.submittedNextTopic,
            certid = fragment.getContractViewModel().certId
        )
    }
}
