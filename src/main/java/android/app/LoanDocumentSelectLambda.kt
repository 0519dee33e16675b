/*
 * Callback run when a document item is picked on the student report-status landing screen. It asks
 * the fragment's loan document view model to generate that document from the item's id and name
 * together with the report status id and status.
 */
package android.app

import com.valdenia.dsl.presentation.loandocument.viewmodel.LoanDocumentViewModel
import com.valdenia.dsl.presentation.reportstatus.ReportStatusStudentLandingFragment

class LoanDocumentSelectLambda(
    val fragment: ReportStatusStudentLandingFragment,
    val selection: LoanDocumentSelection
) : (DocumentItem) -> Unit {
    override fun invoke(item: DocumentItem) {
        with(fragment.loanDocumentViewModel) {
            // The selection is fixed when this object is built, so every item picked through one
            // instance uses the same report status id and status.
            generateWithDefaults(
                reportStatusId = selection.reportStatusID,
                docId = item.documentId,
                docName = item.documentName,
                reportStatus = selection.status
            )
        }
    }
}
