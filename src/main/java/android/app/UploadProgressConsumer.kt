package android.app

import com.valdenia.dsl.presentation.loandocument.LoanDocumentUploadFragment
import th.or.studentloan.app.R

internal class UploadProgressConsumer(
    private val binding: DocumentBinding,
    private val fragment: LoanDocumentUploadFragment,
    private val documentReference: UploadRequest,
    private val document: DocumentUploadGroup
) : Consumer<ClickDisposable> {

    override fun accept(it: ClickDisposable) {
        // The label is set before the upload call, so the binding shows upload progress as soon as
        // the click arrives.
        binding.progressText.text = fragment.getString(R.string.document_progress_upload)
        fragment.uploadDocument(documentReference.refId, documentReference.docId, document.documentType, UploadStatus.UPLOADING)
    }
}
