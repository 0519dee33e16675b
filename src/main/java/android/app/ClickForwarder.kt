package android.app

import android.view.View

/**
 * Click listener ที่ forward clicks ไปยัง onOtpRequested() ของ target
 */
class ClickForwarder(val target: OtpFragment) : View.OnClickListener {
    /**
     * The clicked view is ignored, so every click reaches the same target.
     */
    override fun onClick(v: View?) {
        target.onOtpRequested()
    }
}
