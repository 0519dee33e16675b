/*
 * A dialog action that, when run, passes its stored fragment, upload view and upload parameters to
 * DocumentUploadFragment.onDocumentActionClicked.
 */
package android.app

import com.valdenia.dsl.presentation.requestdocument.DocumentUploadFragment

class DocumentUploadCallback2(
    val fragment: DocumentUploadFragment,
    val uploadDocument: SavedStateLinearLayout,
    val uploadParams: UploadRequest
) : AlertDialogComponent.Action2 {

    override fun run() {
        DocumentUploadFragment.onDocumentActionClicked(fragment, uploadDocument, uploadParams)
    }
}
