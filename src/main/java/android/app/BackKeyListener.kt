/*
 * Handles key presses on a view: the back key finishes the fragment's activity and is consumed,
 * and any other key is passed on.
 */
package android.app

import android.view.KeyEvent
import android.view.View

class BackKeyListener(private val fragment: BaseFragment) :
    View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.finishActivity()
            true
        } else {
            false
        }
    }
}
