package android.app

import com.valdenia.dsl.presentation.loandocument.LoanDocumentUploadFragment

/**
 * Forwards the callback to the loan document upload screen.
 */
class LoanDocumentUploadListener(
    @JvmField val fragment: LoanDocumentUploadFragment,
    @JvmField val view: UploadDocument,
    @JvmField val documentData: UploadRequest?
) : AlertDialogComponent.ActionCallback {
    /**
     * documentData is the row's request (the screen always passes one); it goes with the view to
     * onDocumentAttach.
     */
    override fun run() {
        fragment.onDocumentAttach(view, documentData!!)
    }
}
