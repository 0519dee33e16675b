/*
 * Completion callback for removing an uploaded loan document: hides loading, removes the row's
 * progress layout, drops the upload record, then updates the next button.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.presentation.loandocument.LoanDocumentUploadFragment

class LoanDocumentUploadCompletion(
    private val fragment: LoanDocumentUploadFragment,
    private val document: SavedStateLinearLayout,
    private val documentReference: UploadRequest
) : () -> Unit {
    override fun invoke() {
        fragment.dismissLoading()
        fragment.removeProgressLayout(document)
        // Removal needs the doc id, topic and type together.
        fragment.removeUploadedDocument(
            documentReference.docId,
            documentReference.topicId,
            documentReference.docType
        )
        // Runs last so the button state reflects the removal.
        fragment.updateNextButton()
    }
}
