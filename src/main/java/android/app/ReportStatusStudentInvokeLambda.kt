/*
 * Forwards a chosen DocumentItem, with the fragment's request ID and type, to
 * generateWithDefaults.
 */
package android.app

import com.valdenia.dsl.presentation.loandocument.viewmodel.LoanDocumentViewModel
import com.valdenia.dsl.presentation.reportstatus.ReportStatusStudentConfirmFragment
import kotlin.jvm.internal.Lambda

/**
 * Requests the selected document from the fragment's loan document view model.
 */
class ReportStatusStudentInvokeLambda(
    private val fragment: ReportStatusStudentConfirmFragment,
) : Lambda<Unit>(1), Function1<DocumentItem, Unit> {
    override fun invoke(it: DocumentItem) {
        // A value that is not a LoanDocumentViewModel makes this cast throw.
        val loanDocViewModel = fragment.documentViewModelLazy.value as LoanDocumentViewModel
        // The arguments go in order: request ID, document ID, document type, request type.
        loanDocViewModel.generateWithDefaults(
            fragment.requestArgs().requestId(),
            it.documentId,
            it.documentType,
            fragment.requestArgs().requestType(),
        )
    }
}
