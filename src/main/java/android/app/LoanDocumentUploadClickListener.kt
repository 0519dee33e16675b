package android.app

import android.view.View

import com.valdenia.dsl.presentation.loandocument.LoanDocumentUploadFragment
import com.valdenia.dsl.presentation.loandocument.viewmodel.LoanDocumentViewModel

class LoanDocumentUploadClickListener(
    val fragment: LoanDocumentUploadFragment,
    val document: DocumentDetail
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // Falls back to LN_ATCH_DOC when the application's status is not known; the clicked view
        // is ignored.
        val documentType = fragment.loanAppViewModel.getReferenceNo() ?: "LN_ATCH_DOC"
        val viewModel: LoanDocumentViewModel = fragment.loanDocumentViewModel
        viewModel.fetchDocument(
            fragment.loanAppViewModel.getAppId(),
            document.docId,
            document.topicId,
            documentType
        )
    }
}
