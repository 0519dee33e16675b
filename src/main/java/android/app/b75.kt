package android.app

import com.valdenia.dsl.presentation.requestdocument.DocumentUploadConfirmFragment

/** A file tapped on the document confirm: fetches it from the server to show it. */
class b75(private val fragment: DocumentUploadConfirmFragment) : (DocumentDetail) -> Unit {
    override fun invoke(doc: DocumentDetail) {
        fragment.documentViewModel.loadDocument(doc.docId, doc.topicId)
    }
}
