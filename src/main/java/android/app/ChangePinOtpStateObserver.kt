/*
 * Reacts to the change-PIN OTP request state. Loading shows a spinner. Success dismisses it, saves
 * the new PIN and calls e1 with R.id.nextToComplete. An error dismisses it and shows an alert
 * whose confirm result goes to ChangePinOtpCallback.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.changepin.ChangePinOtpFragment
import th.or.studentloan.app.R

class ChangePinOtpStateObserver(private val fragment: ChangePinOtpFragment) : Observer {

    override fun onChanged(value: Any?) {
        // Any value that is not a Resource makes this cast throw ClassCastException.
        value as Resource<*>
        when (value) {
            is Resource.Loading<*> -> fragment.showLoading()
            is Resource.Success<*> -> {
                fragment.dismissLoading()
                // The PIN is saved before e1 runs, and it is read from the shared pinViewModel's
                // newPin.
                fragment.loanState.savePin(fragment.pinViewModel.newPin)
                fragment.e1(R.id.nextToComplete)
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                val exception = value.throwable.toError()
                fragment.showAlert(exception.resultCode, exception.desc) { ChangePinOtpCallback(fragment)(it) }
            }
        }
    }

}
