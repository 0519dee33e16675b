/*
 * Handles a failed document upload in an RxJava stream. It hides loading, records the upload as
 * FAIL in the fragment under the request's doc and group IDs and the document's type, then shows
 * the error's code and description in an alert.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.requestdocument.DocumentUploadFragment
import io.reactivex.functions.Consumer

class DocumentUploadErrorConsumer2(
    val fragment: DocumentUploadFragment,
    val documentReference: UploadRequest,
    val document: DocumentGroup
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        fragment.dismissLoading()
        fragment.registerDocumentUpload(
            oldDocId = documentReference.docId,
            groupId = documentReference.groupId,
            docType = document.documentType,
            status = UploadStatus.FAIL
        )
        val error = t.toError()
        // The confirm action is empty, so closing the alert does not start another upload.
        fragment.showAlert(
            code = error.resultCode,
            message = error.desc,
            onConfirm = {}
        )
    }
}
