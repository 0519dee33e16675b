package android.app

import android.widget.TextView
import com.valdenia.dsl.presentation.requestdocument.DocumentUploadFragment
import th.or.studentloan.app.R

class DocumentUploadConsumer3(val textView: TextView, val fragment: DocumentUploadFragment, val reference: UploadRequest, val document: DocumentGroup) :
    oj5<ClickDisposable> {
        /**
         * Sets the progress text and marks this document, keyed by document ID, form ID and type,
         * as UPLOADING.
         */
        override fun accept(disposable: ClickDisposable) {
        textView.text = fragment.getString(R.string.document_progress_upload)
        fragment.registerDocumentUpload(
            reference.docId,
            reference.groupId, document.documentType, UploadStatus.UPLOADING
        )
    }

}
