package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.showNotify
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.login.LoginWithPinFragment
import th.or.studentloan.app.R

/**
 * The PIN log-in's result: the tokens are kept and the device certificate is checked next. A wrong
 * PIN is told under the field and typed again; a PIN locked after too many tries opens the
 * max-attempt screen, a suspended or locked account its notice; other failures an alert
 * (PinLoginResultHandler: a user without a PIN goes back to the password log-in).
 */
class LoginWithPinObserver(private val fragment: LoginWithPinFragment) : androidx.lifecycle.Observer<Resource<d33>> {
    override fun onChanged(value: Resource<d33>) {
        when (value) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                fragment.dismissLoading()
                fragment.loanState.saveAuthToken(value.data)
                fragment.mainViewModel.setAuthorization(value.data)
                fragment.navigate(R.id.allowLocationToValidateCertificate)
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                val error = value.throwable.toError()
                when (error.resultCode) {
                    "401-RMS-AU20501" -> {
                        fragment.showNotify(error.desc, code = error.resultCode)
                        PinLoginResultHandler(fragment).invoke(error.resultCode)
                    }
                    "401-RMS-AU10502" -> fragment.navigate(R.id.nextToPinMaxAttempt)
                    "403-RMS-AU10203", "403-RMS-AU10204" -> fragment.navigate(R.id.nextToSuspendAccount)
                    else -> fragment.showAlert(error.resultCode, error.desc, onConfirm = PinLoginResultHandler(fragment))
                }
            }
        }
    }
}
