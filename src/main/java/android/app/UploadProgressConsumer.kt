/*
 * When handed a Disposable, which it ignores, shows the upload progress text and records the
 * document as UPLOADING in the fragment.
 */
package android.app

import io.reactivex.functions.Consumer
import com.valdenia.dsl.presentation.loandocument.LoanDocumentUploadFragment
import th.or.studentloan.app.R
import io.reactivex.disposables.Disposable

internal class UploadProgressConsumer(
    private val binding: DocumentBinding,
    private val fragment: LoanDocumentUploadFragment,
    private val documentReference: LoanDocumentReference,
    private val document: DocumentUploadGroup
) : Consumer<Disposable> {

    override fun accept(it: Disposable) {
        binding.progressText.text = fragment.getString(R.string.document_progress_upload)
        // The record uses the reference's docId and topicId with the group's documentType.
        fragment.addUploadedDocument(documentReference.docId, documentReference.topicId, document.documentType, UploadStatus.UPLOADING)
    }
}
