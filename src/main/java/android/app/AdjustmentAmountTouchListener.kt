/*
 * Clears focus from the amount field and hides its keyboard when a touch starts, returning false
 * so the touched view still receives the event.
 */
package android.app

import android.view.MotionEvent
import android.view.View
import com.valdenia.dsl.core.extension.hideKeyboard

class AdjustmentAmountTouchListener(
    private val fragment: AdjustmentAmountBinding,
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            fragment.etAmount.clearFocus()
            fragment.etAmount.hideKeyboard()
        }
        return false
    }
}
