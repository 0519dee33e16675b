/*
 * Dialog action callback that, when run, asks the loan document upload fragment to attach a
 * document to the given view.
 */
package android.app

import com.valdenia.dsl.presentation.loandocument.LoanDocumentUploadFragment

class DocumentUploadListener(
    private val fragment: LoanDocumentUploadFragment,
    private val document: SavedStateLinearLayout,
    private val item: LoanDocumentReference
) : AlertDialogComponent.ActionCallback {
    override fun run() {
        this.fragment.onDocumentAttach(
            this.document,
            UploadRequest(docId = item.docId, docType = item.docType, referenceId = item.refId, topicCode = item.topicId, filename = item.alias)
        )
    }
}
