package android.app

import com.valdenia.dsl.presentation.reportstatus.ReportStatusStudentConfirmFragment

/** Opens a document of the report tapped on the confirm screen (fetched from the server). */
class m45(private val fragment: ReportStatusStudentConfirmFragment) : (DocumentItem) -> Unit {
    override fun invoke(item: DocumentItem) {
        val share = fragment.reportStatusShareViewModel
        fragment.loanDocumentViewModel.fetchDocument(
            share.getStudentName(),
            item.docId,
            item.topicId.orEmpty(),
            share.getStudentStatus()
        )
    }
}
