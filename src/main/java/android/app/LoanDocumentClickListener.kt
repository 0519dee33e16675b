package android.app

import android.view.View

class LoanDocumentClickListener(private val owner: LoanDocumentBaseFragment, private val clickSource: LoanUploadDocumentResponse) : View.OnClickListener {
    override fun onClick(view: View?) {

        // The document's ids come from the answer; the reference id and form type from the owner.
        owner.viewModel.fetchDocument(refId = owner.referenceId,
                docId = clickSource.docId,
                topicId = clickSource.topicId,
                appStatusCode = owner.formType)
    }
}
