/*
 * Updates the OTP screen from a Resource state. While a request runs it hides the error area and
 * shows either the inline loading layout, when shouldShowKeyboard is set, or the general loading
 * indicator. On success it shows the reference id and validity text, opens the keyboard on the OTP
 * field and clears shouldShowKeyboard, so later requests use the general indicator. One specific
 * result code shows the fragment's error state, and every other error shows an alert whose confirm
 * runs OtpAlertCallback.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showKeyboard
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import th.or.studentloan.app.R

class OtpStateObserver(val fragment: OtpFragment) : xg<Any?> {

    override fun a(o: Any?) {
        // A null state is ignored, and any value that is not a Resource fails this cast.
        when (val state = o as Resource<*>?) {
            is Resource.Loading -> {
                if (fragment.shouldShowKeyboard) fragment.binding.loading.layoutLoading.toVisible()
                else fragment.showLoading()
                fragment.binding.ctError.toGone()
            }
            is Resource.Success -> {
                if (fragment.shouldShowKeyboard) fragment.binding.loading.layoutLoading.toGone()
                else fragment.dismissLoading()
                val response = state.data as RequestOtpResponse
                fragment.binding.tvRefId.text = response.refID
                // validPeriod fills the placeholder in the otp_expire string.
                fragment.binding.tvOtpExpire.text = fragment.getString(R.string.otp_expire, response.validPeriod)
                fragment.binding.etOtp.showKeyboard()
                fragment.shouldShowKeyboard = false
            }
            is Resource.Error -> {
                if (fragment.shouldShowKeyboard) fragment.binding.loading.layoutLoading.toGone()
                else fragment.dismissLoading()
                val error = state.throwable.toError()
                // Only this exact code leads to the request-exceeded error state; every other code
                // falls through to the alert.
                when (error.resultCode) {
                    "403-RMS-AU10302" -> {
                        fragment.showErrorState(
                                fragment.getString(R.string.otp_error_request_exceed_title),
                                isRequestOtp = true
                        )
                    }
                    else -> fragment.showAlert(
                            code = error.resultCode,
                            message = error.desc,
                            onConfirm = OtpAlertCallback(fragment)
                    )
                }
            }
            null -> {}
        }
    }
}
