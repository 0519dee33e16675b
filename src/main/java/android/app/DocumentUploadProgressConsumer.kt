package android.app

import android.widget.TextView
import th.or.studentloan.app.R

class DocumentUploadProgressConsumer(
        private val progressText: TextView,
        private val fragment: LoanDocumentBaseFragment,
        private val documentReference: UploadRequest,
        private val document: DocumentGroup
) : oj5<hj5> {

    /**
     * The event value is ignored; each call sets the uploading label and marks this document
     * UPLOADING in its group.
     */
    override fun accept(t: hj5?) {
        this.progressText.text = fragment.getString(R.string.document_progress_upload)
        this.fragment.addDocumentToGroup(
                this.documentReference,
                this.document.documentType,
                UploadStatus.UPLOADING,
                null
        )
    }

}
