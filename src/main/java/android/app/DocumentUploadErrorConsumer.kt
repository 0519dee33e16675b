/*
 * Handles a failed document upload in four steps: it hides loading, sets the row's file name text
 * to the failure message, and records the document in the fragment as FAIL under its docId and
 * topicId. It then shows an alert built from the converted error.
 */
package android.app

import io.reactivex.functions.Consumer
import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loandocument.LoanDocumentUploadFragment

import th.or.studentloan.app.R

class DocumentUploadErrorConsumer(
        private val fragment: LoanDocumentUploadFragment,
        private val binding: DocumentBinding,
        private val documentReference: LoanDocumentReference,
        private val document: DocumentGroup
) : Consumer<Throwable> {
    override fun accept(it: Throwable?) {
        fragment.dismissLoading()
        binding.fileName.text = fragment.getString(R.string.document_attach_file_fail)
        fragment.addUploadedDocument(documentReference.docId, documentReference.topicId, document.documentType, UploadStatus.FAIL)
        val exception = it?.toError()
        // A null description becomes an empty message, and the confirm callback does nothing.
        fragment.showAlert(exception!!.resultCode, exception.description ?: "") {}
    }
}
