/*
 * On a back key event, finishes the activity of a SuspensionRequestCompleteFragment and consumes
 * the event; other keys return false so normal handling continues. The event's action is not
 * checked.
 */
package android.app

import android.view.KeyEvent
import android.view.View
import com.valdenia.dsl.presentation.requestsuspension.SuspensionRequestCompleteFragment

internal class SuspensionRequestKeyListener(val fragment: SuspensionRequestCompleteFragment) :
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
