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
            // Uses the application's id together with this item's docId, topicId and status code.
            loanDocumentViewModel.fetchDocument(loanAppViewModel.getAppId(), appInfo.docId, appInfo.topicId, appStatusCode)
        }
    }

}
