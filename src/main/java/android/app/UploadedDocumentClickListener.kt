package android.app

import android.view.View
import com.valdenia.dsl.presentation.requestdocument.DocumentUploadFragment

/** A file just sent, tapped on the upload screen: fetches it from the server to show it. */
class UploadedDocumentClickListener(
    private val fragment: DocumentUploadFragment,
    private val response: UploadDocumentResponse
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.documentViewModel.loadDocument(response.documentId, response.topicId)
    }
}
