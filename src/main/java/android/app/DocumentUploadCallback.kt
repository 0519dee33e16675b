package android.app

import com.valdenia.dsl.presentation.requestdocument.DocumentUploadFragment

class DocumentUploadCallback(
    val fragment: DocumentUploadFragment,
    val document: UploadDocument,
    val uploadRequest: UploadRequest
) : AlertDialogComponent.Action2 {
    /**
     * Runs when the alert action fires and passes on the captured document and request.
     */
    override fun run() {
        fragment.onDocumentActionClicked(document, uploadRequest)
    }
}
