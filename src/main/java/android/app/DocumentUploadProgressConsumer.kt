/*
 * Marks a document as uploading. When accept runs, it sets the progress text to the
 * upload-in-progress string and records the request in the fragment under the document's type with
 * status UPLOADING. The Disposable argument is ignored.
 */
package android.app

import android.widget.TextView
import th.or.studentloan.app.R
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class DocumentUploadProgressConsumer(
        private val progressText: TextView,
        private val fragment: LoanDocumentBaseFragment,
        private val documentReference: UploadRequest,
        private val document: DocumentGroup
) : Consumer<Disposable> {

    override fun accept(t: Disposable?) {
        this.progressText.text = fragment.getString(R.string.document_progress_upload)
        this.fragment.addDocumentToGroup(
                this.documentReference,
                this.document.documentType,
                UploadStatus.UPLOADING,
                null
        )
    }

}
