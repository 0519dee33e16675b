/*
 * Callback that loads the chosen document detail into the postpone detail fragment's document view
 * model by doc and topic id.
 */
package android.app

import com.valdenia.dsl.presentation.requestpostpone.PostponeDetailFragment

class PostponeSubmitAction(private val fragment: PostponeDetailFragment) : (DocumentDetail) -> Unit {
    override fun invoke(doc: DocumentDetail) = with(fragment) {
        val viewModel = documentViewModel
        viewModel.loadDocument(doc.docId, doc.topicId)
    }
}
