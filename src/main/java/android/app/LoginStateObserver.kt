/*
 * Reacts to certificate generation states. Loading shows the loader. Success saves the certificate
 * string and tells the fragment. Error hides the loader and shows an alert with the error's code
 * and description.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.login.LoginFragment

class LoginStateObserver(
    private val loginFragment: LoginFragment,
) : xg<Any?> {
    override fun a(value: Any?) {
        // The cast is unchecked, so a value of another type throws ClassCastException.
        when (val result = value as Resource<GenerateCertificate>) {
            is Resource.Loading -> {
                loginFragment.showLoading()
            }
            is Resource.Success -> {
                // The save runs before onCertificateSaved, so the fragment can read the stored
                // certificate from there. Unlike the Error branch, this branch leaves the loader
                // as it is.
                loginFragment.certificateStore.saveCertificate(result.data.certStr)
                loginFragment.onCertificateSaved()
            }
            is Resource.Error -> {
                loginFragment.dismissLoading()
                val error = result.throwable.toError()
                loginFragment.showAlert(
                    code = error.resultCode,
                    message = error.desc,
                ) { }
            }
        }
    }
}
