/*
 * Opens the soft keyboard on the OTP input field when the attached view is clicked.
 */
package android.app

import android.view.View
import com.valdenia.dsl.core.extension.showKeyboard

class OtpFocusClickListener(val fragment: OtpFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.binding.etOtp.showKeyboard()
    }
}
