/*
 * A no-argument callable that shows the loading indicator on the held upload fragment.
 */
package android.app

import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.presentation.requestdocument.DocumentUploadFragment

class DocumentUploadLoadingAction(private val fragment: DocumentUploadFragment) : () -> Unit {
    override fun invoke() {
        fragment.showLoading()
    }
}
