package android.app

import com.valdenia.dsl.presentation.loandisbursementover.LoanDisbursementOverConfirmFragment
import com.valdenia.dsl.presentation.loandocument.viewmodel.LoanDocumentViewModel

class LoanDocumentSubmitAction(private val fragment: LoanDisbursementOverConfirmFragment) :
    (DocumentItem) -> Unit {
    /**
     * The cast fails if the holder holds anything but a LoanDocumentViewModel, null included. A
     * missing loan reference is sent as an empty string.
     */
    override fun invoke(doc: DocumentItem) {
        (fragment.documentViewModelHolder.value as LoanDocumentViewModel).generateWithDefaults(
            disbursementPhaseId = fragment.disbursementViewModel.disbursementPhaseId(),
            docId = doc.docId,
            docType = doc.docType,
            loanReferenceNo = fragment.disbursementViewModel.loanReferenceNo.value ?: ""
        )
    }
}
