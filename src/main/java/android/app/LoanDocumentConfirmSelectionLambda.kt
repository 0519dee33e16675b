package android.app

import com.valdenia.dsl.presentation.loandocument.LoanDocumentUploadConfirmFragment
import com.valdenia.dsl.presentation.loandocument.viewmodel.LoanDocumentViewModel
import kotlin.jvm.internal.Lambda

class LoanDocumentConfirmSelectionLambda(
    val fragment: LoanDocumentUploadConfirmFragment
) : Lambda<Unit>(1), Function1<DocumentDetail, Unit> {

    override fun invoke(value: DocumentDetail) {
        // A missing application status is sent as an empty string.
        val agreementId = fragment.loanAppViewModel.getReferenceNo() ?: ""
        // Fetches the selected document by its id and topic under the current application id.
        fragment.loanDocumentViewModel.fetchDocument(
            fragment.loanAppViewModel.getAppId(),
            value.docId,
            value.topicId,
            agreementId
        )
    }
}
