package android.app

import com.valdenia.dsl.presentation.loandocument.LoanDocumentUploadConfirmFragment
import com.valdenia.dsl.presentation.loandocument.viewmodel.LoanDocumentViewModel
import kotlin.jvm.internal.Lambda

class LoanDocumentConfirmSelectionLambda(
    val fragment: LoanDocumentUploadConfirmFragment
) : Lambda<Unit>(1), Function1<DocumentDetail, Unit> {

    override fun invoke(value: DocumentDetail) {
        // A missing agreement id is sent as an empty string.
        val agreementId = fragment.loanAppViewModel.agreementId() ?: ""
        // Starts generation for the selected document's id and topic under the current application
        // id.
        LoanDocumentViewModel.generateWithDefaults(
            fragment.loanDocumentViewModel.value,
            fragment.loanAppViewModel.applicationId(),
            value.docId,
            value.topicId,
            agreementId,
            null,
            16
        )
    }
}
