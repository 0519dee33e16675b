/*
 * Starts one file upload on a loan document screen. It reveals the attachment area, adds a
 * progress row and shows loading, then builds a document reference and uploads the file with it.
 * The row's close button, the upload's start, success and failure, and progress updates are each
 * handled by separate listener or consumer objects that share the same fragment, binding and
 * reference. The upload and progress subscriptions are both kept in the fragment's loadingDialog
 * container.
 */
package android.app

import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loandocument.LoanDocumentUploadFragment
import java.util.UUID

class LoanDocumentUploadTask(
    private val fragment: LoanDocumentUploadFragment,
    private val doc: UploadFile
) : Runnable {

    override fun run() {
        val documentGroup = doc.documentGroup
        with(fragment) {
            currentActionItemView.attachedLayout.toVisible()
            val itemView = addProgressLayout()
            showLoading()
            with(itemView.binding) {
                // A random UUID gives each upload its own id, so two uploads of the same file get
                // distinct references. Type, type name and topic come from the document group, and
                // the title comes from the file name.
                val uploadDocument = LoanDocumentReference(
                    loanAppId = loanAppViewModel.getAppId(),
                    id = UUID.randomUUID().toString(),
                    type = documentGroup.documentType,
                    typeName = documentGroup.docTitle,
                    topicId = documentGroup.topicId,
                    title = doc.fileName
                )
                // The close button is wired before the upload is subscribed, so a tap during the
                // upload already reaches the delete listener for this row and reference.
                ivClose.setOnClickListener(
                    DeleteDocumentClickListener(
                        fragment = fragment,
                        documentReference = uploadDocument,
                        referenceHolder = itemView,
                        binding = this
                    )
                )
                // Falls back to "LN_ATCH_DOC" when the application's status is not known. The
                // success consumer receives the same value.
                val docType = loanAppViewModel.getReferenceNo() ?: "LN_ATCH_DOC"
                documentUploadService.uploadDocument(docType, uploadDocument, doc.uri)
                    .doOnSubscribe(
                        UploadProgressConsumer(
                            documentReference = uploadDocument,
                            document = documentGroup,
                            fragment = fragment,
                            binding = this
                        )
                    )
                    .subscribe(
                        DocumentUploadConsumer(
                            fragment = fragment,
                            binding = this,
                            documentReference = uploadDocument,
                            document = documentGroup,
                            progressLayout = itemView,
                            appStatusCode = docType
                        ),
                        DocumentUploadErrorConsumer(
                            fragment = fragment,
                            binding = this,
                            documentReference = uploadDocument,
                            document = documentGroup
                        )
                    )
                    .also { loadingDialog.add(it) }
                // Progress is subscribed separately from the upload. Both disposables join
                // the screen's disposables (loadingDialog), so clearing them stops both.
                documentUploadService.getProgress()
                    .subscribe(
                        ProgressBarConsumer(this)
                    )
                    .also { loadingDialog.add(it) }
            }
        }
    }
}
