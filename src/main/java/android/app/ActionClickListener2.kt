/*
 * Click listener that calls the owning fragment's onOtpRequested on every tap.
 */
package android.app

import android.view.View

class ActionClickListener2(val owner: OtpFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.apply {
            onOtpRequested()
        }
    }
}
