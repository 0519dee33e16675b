/*
 * Reacts to the location check of the login session screen. While the check is loading, it shows a
 * progress dialog with a fixed searching text. On success or error, it hides the dialog and
 * restores the default loading text. It then navigates to the PIN screen, shows a location error,
 * or shows an alert built from the error.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.setTextLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.login.LoginSessionFragment
import th.or.studentloan.app.R

/**
 * Observes the location check of the login session screen and
 * navigates, shows the location error or an alert accordingly.
 */
class LoginSessionObserver(
    private val fragment: LoginSessionFragment
) : androidx.lifecycle.Observer<Resource<out Any?>> {
    override fun onChanged(resource: Resource<out Any?>) {
        when (resource) {
            is Resource.Loading -> {
                fragment.setTextLoading("กำลังค้นหาตำแหน่ง")
                fragment.showLoading()
            }

            is Resource.Success -> {
                fragment.dismissLoading()
                fragment.setTextLoading(fragment.getString(R.string.loading_text))
                // The success data must be a CheckAllowLocationResult; any other type makes this
                // cast throw.
                val checkAllowLocationResult = resource.data as CheckAllowLocationResult
                if (checkAllowLocationResult.result) {
                    fragment.navigate(R.id.loginSessionToLoginPin)
                } else {
                    fragment.showLocationError(LocationErrorAction)
                }
            }

            is Resource.Error -> {
                fragment.dismissLoading()
                fragment.setTextLoading(fragment.getString(R.string.loading_text))
                // toError turns the throwable into an object whose result code and description
                // fill the alert.
                val error = resource.throwable.toError()
                fragment.showAlert(
                    code = error.resultCode,
                    message = error.desc,
                    onConfirm = LoginAlertDismissAction
                )
            }
        }
    }
}
