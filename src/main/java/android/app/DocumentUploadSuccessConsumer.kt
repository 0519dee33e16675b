/*
 * Applies a successful upload response to one document row of the upload fragment, then records
 * the upload, stores its id and size on the request, and refreshes button states.
 */
package android.app

import android.widget.ProgressBar
import android.widget.TextView
import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.presentation.requestdocument.DocumentUploadFragment
import io.reactivex.functions.Consumer

class DocumentUploadSuccessConsumer(
    private val fragment: DocumentUploadFragment,
    private val statusText: TextView,
    private val sizeText: TextView,
    private val documentReference: UploadRequest,
    private val document: DocumentUploadGroup,
    private val progressBar: ProgressBar,
    private val progressLayout: SavedStateLinearLayout
) : Consumer<UploadDocumentResponse> {
    override fun accept(e: UploadDocumentResponse) = with(fragment) {
        dismissLoading()
        statusText.text = e.name
        // Tag carries the server document id alongside the displayed name.
        statusText.tag = e.documentId
        // Label prefix is Thai for file size; the size is converted to Int before formatting.
        sizeText.text = "ขนาดไฟล์ ${formatFileSize(e.size.toInt())}"
        // Adds this file to the fragment's running upload total.
        totalUploadedSize += e.size
        registerDocumentUpload(
            documentReference.docId,
            documentReference.groupId,
            document.documentType,
            UploadStatus.SUCCESS,
            e
        )
        documentReference.setDocumentId(e.documentId)
        documentReference.size = e.size
        progressBar.progress = 0
        // Replaces the row's click handler with one bound to this response.
        progressLayout.setOnClickListener(UploadedDocumentClickListener(fragment, e))
        refreshButtonState()
        setAttachButtonDone(documentReference.topicId, documentReference.groupId)
    }
}
