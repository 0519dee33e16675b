package android.app

import com.valdenia.dsl.presentation.requestsuspension.SuspensionDetailFragment

class DocumentSelectedHandler(val fragment: SuspensionDetailFragment) : (DocumentItem2) -> Unit {
    override fun invoke(it: DocumentItem2) {
        // The document is requested by its format and topic id.
        fragment.documentViewModel.value.requestDocument(it.docFormat, it.topicId)
    }
}
