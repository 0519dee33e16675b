/*
 * Reacts to each state of the PIN confirmation result: while loading it shows a loading indicator;
 * on success it stores the PIN and navigates on; on error it shows an alert. Null and any other
 * value are ignored.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.logincreatepin.LoginConfirmPinFragment

import th.or.studentloan.app.R

class LoginConfirmPinObserver(
    private val fragment: LoginConfirmPinFragment
) : Observer {

    override fun onChanged(result: Any?) {
        when (result) {
            is Resource.Loading<*> -> {
                fragment.showLoading()
            }
            is Resource.Success<*> -> {
                fragment.dismissLoading()
                // The PIN is read from the view model and saved only on success; the next screen
                // then depends on whether location is required.
                fragment.loanState.savePin(fragment.viewModel.pin())
                if (fragment.loanState.isLocationRequired()) fragment.navigateTo(
                    R.id.confirmPinToAllowLocation
                )
                else fragment.navigateTo(R.id.confirmPinToValidateCertificate)
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                // toError turns the throwable into the result code and description shown in the
                // alert; confirming the alert does nothing.
                val error = result.throwable.toError()
                fragment.showAlert(
                    code = error.resultCode,
                    message = error.desc,
                    onConfirm = IgnoreStringConsumer
                )
            }
        }
    }

}
