/*
 * Drives the register fragment from a resource state. Loading shows the loading dialog. Success
 * dismisses the dialog and opens the website held in the data, and Error dismisses it and shows an
 * alert.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.register.RegisterFragment

class RegisterStateObserver(val fragment: RegisterFragment) : xg<Any?> {

    override fun a(resource: Any?) {
        with(fragment) {
            // Any value that is not one of the three Resource cases, including null, is ignored.
            // On Success, the data must be a String or the cast throws.
            when (resource) {
                is Resource.Loading<*> -> showLoading()
                is Resource.Success<*> -> {
                    dismissLoading()
                    openWebsite(resource.data as String)
                }
                is Resource.Error -> {
                    dismissLoading()
                    val error = resource.throwable.toError()
                    showAlert(
                        error.resultCode,
                        error.desc,
                        onConfirm = {}
                    )
                }
            }
        }
    }
}
