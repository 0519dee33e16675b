/*
 * Drives the document-confirm screen from a Resource stream. Loading shows the spinner. Success
 * hides the spinner and opens the returned File. Error hides the spinner and shows an alert with
 * the mapped code and description.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showFile
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loandocument.LoanDocumentUploadConfirmFragment

import java.io.File

class LoanDocumentUploadObserver4(private val fragment: LoanDocumentUploadConfirmFragment) : xg<Resource<*>> {
    /**
     * The result is nullable, and null matches no branch, so a null result changes nothing on
     * screen.
     */
    override fun a(result: Resource<*>?) {
        when (result) {
            is Resource.Loading -> {
                fragment.showLoading()
            }
            is Resource.Success<*> -> {
                fragment.dismissLoading()
                // The cast assumes Success carries a File; any other data throws
                // ClassCastException here.
                fragment.showFile(result.data as File)
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                val error = result.throwable.toError()
                fragment.showAlert(
                        error.resultCode, error.description, else2 = IgnoreStringAction9
                )
            }
        }
    }
}
