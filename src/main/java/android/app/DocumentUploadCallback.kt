/*
 * Holds a fragment, a document view and an upload request, and when the dialog action runs it
 * hands all three back to that fragment's handler.
 */
package android.app

import com.valdenia.dsl.presentation.requestdocument.DocumentUploadFragment

class DocumentUploadCallback(
    val fragment: DocumentUploadFragment,
    val document: SavedStateLinearLayout,
    val uploadRequest: UploadRequest
) : AlertDialogComponent.ActionCallback {
    override fun run() {
        // The fragment is both the receiver and the first argument.
        fragment.onDocumentActionClicked(fragment, document, uploadRequest)
    }
}
