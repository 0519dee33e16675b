/*
 * Callback that ignores the received string and calls finishActivity on the change-PIN OTP
 * fragment.
 */
package android.app

import com.valdenia.dsl.presentation.changepin.ChangePinOtpFragment

class ChangePinOtpCallback(private val fragment: ChangePinOtpFragment) : (String) -> Unit {
    override fun invoke(it: String) = fragment.finishActivity()
}
