package android.app

import com.valdenia.dsl.presentation.loandisbursementover.LoanDisbursementOverConfirmFragment

class LoanDocumentSubmitAction(private val fragment: LoanDisbursementOverConfirmFragment) :
    (DocumentItem) -> Unit {
    /**
     * Opens the tapped document of the request: the disbursement's document by its id and topic,
     * for the disbursement's status (an unknown topic or status is sent as an empty string).
     */
    override fun invoke(doc: DocumentItem) {
        fragment.documentViewModel.fetchDocument(
            refId = fragment.disbursementViewModel.getContractId(),
            docId = doc.docId,
            topicId = doc.topicId ?: "",
            appStatusCode = fragment.getConfirmData()?.disbursementStatusCode ?: ""
        )
    }
}
