package android.app

import com.valdenia.dsl.presentation.requestsuspension.SuspensionDetailFragment

class DocumentSelectedHandler(val fragment: SuspensionDetailFragment) : (DocumentItem2) -> Unit {
    override fun invoke(it: DocumentItem2) {
        // The document is requested by its id and topic id.
        fragment.documentViewModel.loadDocument(it.docId, it.topicId)
    }
}
