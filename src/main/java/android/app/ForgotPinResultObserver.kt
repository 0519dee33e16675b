/*
 * Drives ForgotPinLoginFragment from the Resource states of the forgot-PIN request. Loading shows
 * a spinner. Success stores the returned AuthToken and moves on to OTP channel selection. Each
 * error is routed by its result code to an inline notice, to clearing state and navigating, or to
 * a generic alert.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.showNotify
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.forgotpin.ForgotPinLoginFragment
import th.or.studentloan.app.R

/**
 * Observer for forgot PIN result.
 */
class ForgotPinResultObserver(private val fragment: ForgotPinLoginFragment) : DataObserver<Any?> {

    override fun onChanged(it: Any?) {
        val result = it as Resource<*>?
        
        when {
            result is Resource.Loading -> fragment.showLoading()
            result is Resource.Success<*> -> {
                val authToken = result.data as AuthToken

                // The token goes to loan state and to the main view model before dismissLoading
                // and navigateTo run, so both copies are set by the time the navigation call is
                // made.
                fragment.loanState.saveAuthToken(authToken)
                fragment.mainViewModel.setAuthorization(authToken)

                fragment.dismissLoading()
                fragment.navigateTo(R.id.nextToSelectChannelOtp)
            }
            result is Resource.Error -> {
                // Loading is dismissed before any branch runs, so no error outcome, including the
                // ones that navigate, leaves the spinner showing.
                fragment.dismissLoading()
                val error = result.throwable.toError()
                // The first three codes show a notice and outline both inputs with the error
                // stroke. The two codes after them clear loan state and navigate. Any other code
                // gets an alert whose dismissal does nothing.
                when (error.resultCode) {
                    "FORGOT_PIN_ERROR" -> {
                        val message = fragment.getString(R.string.forgot_pin_error)
                        fragment.showNotify(message)
                        fragment.binding.firstInput.setBackgroundResource(R.drawable.stroke_error)
                        fragment.binding.secondInput.setBackgroundResource(R.drawable.stroke_error)
                    }
                    "LOGIN_ERROR" -> {
                        val message = fragment.getString(R.string.login_error)
                        fragment.showNotify(message)
                        fragment.binding.firstInput.setBackgroundResource(R.drawable.stroke_error)
                        fragment.binding.secondInput.setBackgroundResource(R.drawable.stroke_error)
                    }
                    "401-RMS-AU20202" -> {
                        // Unlike the two codes above, this one shows the server's own description
                        // together with its code, not a local string.
                        fragment.showNotify(error.desc, code = error.resultCode)
                        fragment.binding.firstInput.setBackgroundResource(R.drawable.stroke_error)
                        fragment.binding.secondInput.setBackgroundResource(R.drawable.stroke_error)
                    }
                    "403-RMS-AU10203" -> {
                        fragment.loanState.clear()

                        // Suspended account: navigate to suspended flow
                        fragment.navigateTo(R.id.nextToSuspendAccount)
                    }
                    "403-RMS-AU10204" -> {
                        // Suspended account: navigate to suspended flow
                        fragment.loanState.clear()
                        fragment.navigateTo(R.id.nextToSuspendAccount)
                    }
                    else -> {
                        fragment.showAlert(error.resultCode, error.desc) {}
                    }
                }
            }
        }
    }
}
