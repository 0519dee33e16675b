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
        // Falls back to LN_ATCH_DOC when the args carry no document type; the clicked view is
        // ignored.
        val documentType = fragment.args.documentType ?: "LN_ATCH_DOC"
        val viewModel: LoanDocumentViewModel = fragment.viewModel
        viewModel.generate(
            fragment.args.requestId,
            document.docId,
            document.topicId,
            documentType
        )
    }
}
