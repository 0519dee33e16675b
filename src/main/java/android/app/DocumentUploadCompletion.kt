package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.presentation.requestdocument.DocumentUploadFragment

/**
 * Reverses one uploaded document's effects on the fragment's state.
 */
class DocumentUploadCompletion(
    private val fragment: DocumentUploadFragment,
    private val uploadInfo: LoanDocumentReference,
    private val pendingDocument: UploadDocument
) : () -> Unit {
    override fun invoke() {
        fragment.dismissLoading()
        fragment.totalUploadedSize -= uploadInfo.fileSize
        fragment.removeActionItemView(pendingDocument)
        fragment.removeDocumentFromGroup(uploadInfo.groupName, uploadInfo.groupCode, uploadInfo.documentId)
        // Runs last, so it comes after the size and group removals.
        fragment.refreshButtonState()
    }
}
