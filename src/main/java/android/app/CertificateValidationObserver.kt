/*
 * Handles certificate-validation results for ValidateCertificateFragment. A success passes the
 * UserResource to the fragment. Any failure shows an alert, and dismissing that alert finishes the
 * whole activity task.
 */
package android.app

import com.valdenia.dsl.core.exception.DslException
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loginloading.ValidateCertificateFragment

class CertificateValidationObserver(private val fragment: ValidateCertificateFragment) : DataObserver<Any?> {

    override fun onChanged(it: Any?) {
        // A non-null value that is not a Resource makes this cast throw. Loading and null values
        // are ignored.
        when (val result = it as Resource<*>?) {
            is Resource.Loading -> {
                // do nothing
            }
            is Resource.Success<*> -> {
                try {
                    fragment.handleUserResource(result.data as UserResource)
                } catch (ex: Exception) {
                    // Only DslException carries a result code, so any other exception, including a
                    // failed UserResource cast, gives an alert with an empty code.
                    val code = if (ex is DslException) ex.resultCode else ""
                    val desc = ex.message ?: ""
                    fragment.showAlert(code, desc) {
                        fragment.activity?.finishAffinity()
                    }
                }
            }
            is Resource.Error -> {
                val error = result.throwable.toError()
                fragment.showAlert(error.resultCode, error.desc) {
                    fragment.activity?.finishAffinity()
                }
            }
            null -> {}
        }
    }

}
