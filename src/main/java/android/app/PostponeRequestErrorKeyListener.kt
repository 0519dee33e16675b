/*
 * Handles key presses on the postpone-request error screen. Back finishes the fragment's activity
 * and reports the event as consumed, while every other key returns false so normal handling
 * continues.
 */
package android.app

import android.view.KeyEvent
import android.view.View
import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestErrorFragment

class PostponeRequestErrorKeyListener(
    private val fragment: PostponeRequestErrorFragment
) : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        return fragment.run {
            when {
                // The event action is not checked, so both key down and key up of Back reach this
                // branch.
                keyCode == KeyEvent.KEYCODE_BACK -> {
                    fragment.finishActivity()
                    true
                }
                else -> {
                    false
                }
            }
        }
    }
}
