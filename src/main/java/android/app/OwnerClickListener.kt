/*
 * Click listener that calls requestOtp on its OtpFragment for any click.
 */
package android.app

import android.view.View

class OwnerClickListener(val owner: OtpFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.requestOtp()
    }
}
