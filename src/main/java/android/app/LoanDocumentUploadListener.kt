package android.app

import com.valdenia.dsl.presentation.loandocument.LoanDocumentUploadFragment

/**
 * Forwards the callback to the loan document upload screen.
 */
class LoanDocumentUploadListener(
    @JvmField val fragment: LoanDocumentUploadFragment,
    @JvmField val view: View,
    @JvmField val documentData: UploadRequest?
) : ActionCallback {
    /**
     * documentData may be null, and it is passed unchanged with the view to selectLoanDocument.
     */
    override fun run() {
        LoanDocumentUploadFragment.selectLoanDocument(fragment, view, documentData)
    }
}
