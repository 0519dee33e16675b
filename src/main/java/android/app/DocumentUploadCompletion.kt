/*
 * Callback that rolls back one pending upload on the fragment: it hides loading, subtracts the
 * file size, removes the view and the group entry, then refreshes the button.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.presentation.requestdocument.DocumentUploadFragment

class DocumentUploadCompletion(
    private val fragment: DocumentUploadFragment,
    private val uploadInfo: UploadRequest,
    private val pendingDocument: SavedStateLinearLayout
) : () -> Unit {
    override fun invoke() {
        fragment.dismissLoading()
        // For example, with 5 MB counted and a 2 MB upload, the running total drops to 3 MB.
        fragment.totalUploadedSize -= uploadInfo.fileSize
        fragment.removeActionItemView(pendingDocument)
        fragment.removeDocumentFromGroup(uploadInfo.docId, uploadInfo.topicCode, uploadInfo.groupId)
        // Runs last, so the button state reflects the size and groups after removal.
        fragment.refreshButtonState()
    }
}
