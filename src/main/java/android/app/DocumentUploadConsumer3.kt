package android.app

import android.widget.TextView
import com.valdenia.dsl.presentation.requestdocument.DocumentUploadFragment
import th.or.studentloan.app.R

class DocumentUploadConsumer3(val textView: TextView, val fragment: DocumentUploadFragment, val reference: LoanDocumentReference, val document: DocumentGroup) :
    Consumer<ClickDisposable> {
        /**
         * Sets the progress text and marks this document, keyed by document ID, form ID and type,
         * as UPLOADING.
         */
        override fun accept(disposable: ClickDisposable) {
        textView.text = fragment.getString(R.string.document_progress_upload)
        fragment.updateDocumentStatus(
            reference.documentId,
            reference.formId, document.documentType, DocumentUploadStatus.UPLOADING
        )
    }

}
