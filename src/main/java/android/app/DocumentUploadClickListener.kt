/*
 * Click handler that asks the fragment's documentViewModel to load the item's document by docId
 * and topicId.
 */
package android.app

import android.view.View
import com.valdenia.dsl.presentation.requestdocument.DocumentUploadFragment

class DocumentUploadClickListener(val fragment:DocumentUploadFragment, val doc: DocumentItem2): View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.documentViewModel.loadDocument(doc.docId,doc.topicId)
    }
}
