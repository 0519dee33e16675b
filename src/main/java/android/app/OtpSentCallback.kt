/*
 * Callback that ignores the OTP string it receives and only finishes the activity.
 */
package android.app

import com.valdenia.dsl.presentation.changepassword.ChangePasswordOtpFragment

class OtpSentCallback(val fragment: ChangePasswordOtpFragment) : (String) -> Unit {
    override fun invoke(otp: String) {
        fragment.finishActivity()
    }
}
