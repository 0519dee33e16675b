/*
 * Handles a successful document upload response by first dismissing the fragment's loading
 * indicator. It then shows the returned name and size, records the upload on the fragment, and
 * moves the reference to the returned id. Finally it rebinds the progress layout's click and
 * refreshes the fragment's buttons.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.presentation.loandocument.LoanDocumentUploadFragment
import io.reactivex.functions.Consumer

class DocumentUploadConsumer(val fragment: LoanDocumentUploadFragment,
                             val binding: DocumentBinding,
                             val documentReference: LoanDocumentReference,
                             val document: DocumentUploadGroup,
                             val progressLayout: SavedStateLinearLayout,
                             val appStatusCode: String) : Consumer<LoanUploadDocumentResponse> {
    override fun accept(response: LoanUploadDocumentResponse) {
        fragment.dismissLoading()
        binding.nameText.text = response.name
        binding.nameText.tag = response.docId
        binding.sizeText.text = "\u0e02\u0e19\u0e32\u0e14\u0e44\u0e1f\u0e25\u0e4c " + fragment.formatFileSize(response.size.toInt())
        // Each successful upload adds its size to the fragment's running total.
        fragment.totalFileSize+=response.size.toLong()

        // This records the reference's old docId, so it must run before updateDocId replaces it.
        fragment.addUploadedDocument(documentReference.docId, documentReference.topicId, document.documentType, UploadStatus.SUCCESS, response)

        documentReference.updateDocId(response.docId)
        binding.progressBar.progress = 0
        progressLayout.setOnClickListener(UploadDocumentClickListener(fragment, response, appStatusCode))
        // The buttons are refreshed only after the upload has been recorded.
        fragment.updateNextButton()
        fragment.updateAttachButton(documentReference.topicId, document.documentType)
    }
}
