package android.app

import com.valdenia.dsl.presentation.loandocument.LoanDocumentUploadFragment

/**
 * Keeps the fragment, view and request so the dialog action confirms this exact upload.
 */
class DocumentUploadListener(
    private val fragment: LoanDocumentUploadFragment,
    private val document: SavedStateLinearLayout,
    private val item: UploadRequest
) : AlertDialogComponent.Action2 {
    override fun run() {
        LoanDocumentUploadFragment.confirmUpload(
            this.fragment,
            this.document,
            this.item
        )
    }
}
