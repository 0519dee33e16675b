/*
 * Turns a click on an uploaded-document view into a load call on the fragment's view model,
 * passing that item's documentId and topicId.
 */
package android.app

import android.view.View

import com.valdenia.dsl.presentation.requestdocument.DocumentUploadFragment

class DocumentUploadClickListener2(
        private val fragment: DocumentUploadFragment, private val uploadItem: UploadDocumentResponse
) : View.OnClickListener{
    override fun onClick(view: View) {
        fragment.documentViewModel.loadDocument(uploadItem.documentId, uploadItem.topicId)
    }
}
