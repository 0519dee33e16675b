package android.app

import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loandocument.LoanDocumentUploadFragment
import java.util.UUID

/**
 * Starts one document upload in the fragment and wires that row's delete button, progress bar and
 * result handlers.
 */
class LoanDocumentUploadTask(
    private val fragment: LoanDocumentUploadFragment,
    private val doc: UploadFile
) : Runnable {

    override fun run() {
        val documentGroup = doc.group
        with(fragment) {
            currentActionItemView.attachedLayout.toVisible()
            val itemView = LoanDocumentUploadFragment.getUploadLayout(fragment)
            showLoading()
            with(itemView.binding) {
                // A random id on each run means the same file uploaded twice gets two separate
                // references. The delete listener and all upload consumers share this one object.
                val uploadDocument = LoanDocumentReference(
                    id = UUID.randomUUID().toString(),
                    type = documentGroup.documentType,
                    typeName = getCurrentDocumentType().documentTypeName,
                    topicId = documentGroup.topicId,
                    title = doc.title
                )
                ivClose.setOnClickListener(
                    DeleteDocumentClickListener(
                        fragment = fragment,
                        doc = uploadDocument,
                        itemView = itemView,
                        binding = this
                    )
                )
                // Falls back to "LN_ATCH_DOC" when the current type has no code. The success
                // consumer receives the same value.
                val docType = getCurrentDocumentType().documentTypeCode ?: "LN_ATCH_DOC"
                documentUploader.uploadDocument(docType, uploadDocument, doc.uri)
                    .doOnSubscribe(
                        UploadProgressConsumer(
                            document = uploadDocument,
                            group = documentGroup,
                            fragment = fragment,
                            itemView = this
                        )
                    )
                    .subscribe(
                        DocumentUploadConsumer(
                            fragment = fragment,
                            itemView = this,
                            document = uploadDocument,
                            group = documentGroup,
                            parent = itemView,
                            docType = docType
                        ),
                        DocumentUploadErrorConsumer(
                            fragment = fragment,
                            itemView = this,
                            document = uploadDocument,
                            group = documentGroup
                        )
                    )
                    .also { compositeDisposable.add(it) }
                // Progress is subscribed separately from the upload. Both disposables join
                // compositeDisposable, so clearing it stops both.
                documentUploader.progress
                    .subscribe(
                        ProgressBarConsumer(this)
                    )
                    .also { compositeDisposable.add(it) }
            }
        }
    }
}
