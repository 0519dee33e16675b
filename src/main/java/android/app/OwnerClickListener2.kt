/*
 * Forwards every click, from any view, to the OTP fragment's onOtpRequested.
 */
package android.app

import android.view.View

class OwnerClickListener(val view: OtpFragment) : View.OnClickListener {
    override fun onClick(it: View?) {
        view.onOtpRequested()
    }
}
