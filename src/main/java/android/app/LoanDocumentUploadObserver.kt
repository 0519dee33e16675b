/*
 * Drives the loading overlay and result display of the document upload fragment from a Resource
 * state. Loading shows the overlay. Success hides it and opens the returned file. Error hides it
 * and shows an alert built from the converted error.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showFile
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loandocument.LoanDocumentUploadFragment
import java.io.File

class LoanDocumentUploadObserver(
    private val fragment: LoanDocumentUploadFragment
) : xg<Any?> {

    override fun a(state: Any?) {
        val stateM = state as Resource<*>?
        when (stateM) {
            // A null state leaves the screen unchanged.
            null -> {}
            is Resource.Loading -> {
                fragment.showLoading()
            }
            is Resource.Success -> {
                fragment.dismissLoading()
                // The success data is cast to File, so any other payload type throws here.
                fragment.showFile(stateM.data as File)
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                val error = stateM.throwable.toError()
                // A missing description becomes an empty message, and IgnoreStringAction11 is
                // passed as the confirm action.
                fragment.showAlert(
                    code = error.resultCode,
                    message = error.description ?: "",
                    onConfirm = IgnoreStringAction11
                )
            }
        }
    }
}
