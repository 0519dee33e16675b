/*
 * Document click handler: passes the confirm data's request number and student id, with the item's
 * id and name, to the view model's generateWithDefaults.
 */
package android.app

import com.valdenia.dsl.presentation.reportstatus.ReportStatusStudentConfirmFragment

class ReportStatusConfirmLambda(
    private val fragment: ReportStatusStudentConfirmFragment
) : (DocumentItem) -> Unit {
    override fun invoke(item: DocumentItem) {
        fragment.viewModel.generateWithDefaults(
            fragment.confirmData.requestNo,
            item.documentId,
            item.documentName,
            fragment.confirmData.studentId
        )
    }
}
