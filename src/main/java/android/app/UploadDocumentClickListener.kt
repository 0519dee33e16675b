package android.app

import android.view.View

import com.valdenia.dsl.presentation.loandocument.LoanDocumentUploadFragment

class UploadDocumentClickListener(
    private val fragment: LoanDocumentUploadFragment,
    private val appInfo: DocumentResult,
    private val appStatusCode: String
) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.run {
            // Uses the fragment's current args.refId together with this item's docId, topicId and
            // status code.
            viewModel.openDocument(args.refId, appInfo.docId, appInfo.topicId, appStatusCode)
        }
    }

}
