/*
 * Callback for a chosen document that asks the view model to generate it, using the selection's
 * report ID and status.
 */
package android.app

import com.valdenia.dsl.presentation.reportstatus.ReportStatusStudentLandingFragment

class LoanDocumentSubmitLambda(val fragment: ReportStatusStudentLandingFragment,val params: LoanDocumentSelection)
    : (DocumentItem) -> Unit {
        override fun invoke(documentItem: DocumentItem) {
        fragment.loanDocumentViewModel.generateWithDefaults(
            params.reportStatusID,
            documentItem.documentId,
            documentItem.documentCode,
                params.status
        )
    }

}
