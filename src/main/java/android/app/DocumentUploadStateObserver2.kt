package android.app

import com.valdenia.dsl.presentation.requestdocument.DocumentUploadFragment

/**
 * A null state is ignored. Success reloads the groups, and only Error hides the skeleton loader
 * here.
 */
class DocumentUploadStateObserver(private val fragment: DocumentUploadFragment): xg<Resource<List<DocumentType>>> {
    override fun a(state: Resource<List<DocumentType>>?) {
        when (state) {
            is Resource.Loading -> fragment.skeletonLoader?.show()
            is Resource.Success<List<DocumentType>> -> fragment.loadDocumentGroups()
            is Resource.Error -> {
                fragment.skeletonLoader?.hide()
            }
        }
    }
}
