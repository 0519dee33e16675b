/*
 * Drives the upload-confirm fragment from a Resource stream. Loading shows a spinner. Success
 * hides it and opens the returned File. Error hides it and shows an alert built from the converted
 * exception's code and description.
 */
package android.app

import com.valdenia.dsl.core.exception.DslException
import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showFile
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.requestdocument.DocumentUploadConfirmFragment

import java.io.File

class DocumentUploadObserver(val fragment: DocumentUploadConfirmFragment) : Observer {
    override fun onChanged(value: Any?) {

        // Any value that is not a Resource, null included, makes this cast throw.
        when (val res = value as Resource<*>) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                fragment.dismissLoading()
                // The success data must be a File, or this cast throws.
                fragment.showFile(res.data as File)
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                val err: DslException = res.throwable.toError()
                fragment.showAlert(
                    code = err.resultCode,
                    message = err.desc,
                    onConfirm = {},
                )
            }
        }
    }
}
