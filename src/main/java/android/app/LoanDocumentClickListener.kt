package android.app

import android.view.View

class LoanDocumentClickListener(private val owner: LoanDocumentBaseFragment, private val clickSource: LoanUploadDocumentResponse) : View.OnClickListener {
    override fun onClick(view: View?) {

        // The document's topicId is sent as docType; the other ids come from the owner.
        owner.loanDocumentViewModel.generate(referenceId = owner.referenceId,
                docId = clickSource.docId,
                docType = clickSource.topicId,
                formType = owner.formType)
    }
}
