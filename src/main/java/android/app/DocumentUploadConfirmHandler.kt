/*
 * Called with a document detail, it asks the view model to load that document by its doc and topic
 * ids.
 */
package android.app

import com.valdenia.dsl.presentation.requestdocument.DocumentUploadConfirmFragment

class DocumentUploadConfirmHandler(private val fragment: DocumentUploadConfirmFragment) : Function1<DocumentDetail, Unit> {
  override fun invoke(it: DocumentDetail) {
    val detail = it
    fragment.documentViewModel.loadDocument(detail.docId, detail.topicId)
  }
}
