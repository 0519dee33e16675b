package android.app

import com.valdenia.dsl.presentation.requestdocument.DocumentUploadFragment

/**
 * Success reloads the groups, and only Error hides the skeleton loader
 * here.
 */
class DocumentUploadStateObserver2(private val fragment: DocumentUploadFragment): xg<Resource<*>> {
    override fun a(state: Resource<*>) {
        when (state) {
            is Resource.Loading -> fragment.shimmerLoader?.show()
            is Resource.Success<*> -> fragment.loadDocumentGroups()
            is Resource.Error -> {
                fragment.shimmerLoader?.hide()
            }
        }
    }
}
