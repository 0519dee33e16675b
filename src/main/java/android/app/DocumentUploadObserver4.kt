/*
 * Observes a document upload Resource and maps each state onto the held fragment: Loading shows a
 * spinner, Success shows the file, and Error shows an alert.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showFile
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.requestdocument.DocumentUploadFragment
import java.io.File

class DocumentUploadObserver4(
    val fragment: DocumentUploadFragment
) : xg<Resource<*>> {
    override fun a(file: Resource<*>) { when (file) {
        is Resource.Loading -> fragment.showLoading()
        is Resource.Success -> fragment.let {
            // The spinner is dismissed before the file is shown or the alert is raised.
            it.dismissLoading()
            // Success data is cast to File, so any other payload throws ClassCastException.
            it.showFile(file.data as File)
        }
        is Resource.Error -> fragment.let {
            it.dismissLoading()
            val error = file.throwable.toError()
            // onConfirm does nothing here.
            it.showAlert(code = error.resultCode, message = error.desc, onConfirm = {})
        }
    } }
}
