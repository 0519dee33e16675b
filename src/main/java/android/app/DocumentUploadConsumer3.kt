/*
 * Runs when an upload stream is subscribed, showing progress text and marking the document
 * UPLOADING in the fragment.
 */
package android.app

import android.widget.TextView
import com.valdenia.dsl.presentation.requestdocument.DocumentUploadFragment
import th.or.studentloan.app.R
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class DocumentUploadConsumer3(val textView: TextView, val fragment: DocumentUploadFragment, val reference: UploadRequest, val document: DocumentGroup) :
    Consumer<Disposable> {
        override fun accept(disposable: Disposable) {
        textView.text = fragment.getString(R.string.document_progress_upload)
        // Keyed by the request's document and group IDs plus the group's document type.
        fragment.registerDocumentUpload(
            reference.docId,
            reference.groupId, document.documentType, UploadStatus.UPLOADING
        )
    }

}
