/*
 * Reacts to an RxJava error from a document attachment. It hides the loading indicator, puts the
 * attach-failure text in the status view and records the failure. It then alerts with the error's
 * result code and description, and the alert's confirm does nothing.
 */
package android.app

import android.widget.TextView
import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import th.or.studentloan.app.R
import io.reactivex.functions.Consumer

class DocumentAttachFailHandler(
    private val fragment: LoanDocumentBaseFragment,
    private val statusView: TextView,
    private val documentReference: UploadRequest,
    private val document: DocumentGroup
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        fragment.dismissLoading()
        statusView.text = fragment.getString(R.string.document_attach_file_fail)
        // The upload reference is stored under the document's type with FAIL status and a null
        // response.
        fragment.addDocumentToGroup(
            documentReference,
            document.documentType,
            UploadStatus.FAIL,
            response = null
        )
        val exception = error.toError()
        fragment.showAlert(
            code = exception.resultCode,
            message = exception.desc,
            onConfirm = {}
        )
    }

}
