/*
 * Consumes the back key on the completion screen by finishing the activity and returning true;
 * every other key returns false, so normal handling goes on.
 */
package android.app

import android.view.KeyEvent
import android.view.View

import com.valdenia.dsl.presentation.requestpostpone.PostponeRequestCompleteFragment

class PostponeCompleteKeyListener(
        private val fragment: PostponeRequestCompleteFragment
) : View.OnKeyListener {
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                fragment.finishActivity()
                return true
            }
        }
        return false
    }
}
