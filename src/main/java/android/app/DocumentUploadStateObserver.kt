/*
 * Maps a document upload Resource to the fragment's UI: the shimmer shows while loading, success
 * reloads the document groups, and an error hides the shimmer and alerts its code and description.
 */
package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.requestdocument.DocumentUploadFragment

class DocumentUploadStateObserver(
    private val fragment: DocumentUploadFragment
) : xg<Any?> {

    override fun a(t: Any?) {
        // Unchecked cast: any value that is not a Resource throws.
        val uiState = t as Resource<*>
        when (uiState) {
            is Resource.Loading -> {
                fragment.shimmerLoader?.show()
            }

            is Resource.Success<*> -> {
                fragment.loadDocumentGroups()
            }

            is Resource.Error -> {
                fragment.shimmerLoader?.hide()
                val error = uiState.throwable.toError()
                fragment.showAlert(
                    code = error.resultCode,
                    message = error.desc,
                    onConfirm = {}
                )
            }
        }
    }

}
