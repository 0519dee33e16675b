package android.app

import android.view.KeyEvent
import android.view.View

/** Back on the adjustment complete screen closes the activity, as its button does. */
class vh3(private val fragment: ri3) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
            fragment.P0()
            return true
        }
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
