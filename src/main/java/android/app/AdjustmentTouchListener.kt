/*
 * Touch listener that makes the amount field's cursor visible on any touch of the view it is
 * attached to.
 */
package android.app

import android.view.MotionEvent
import android.view.View
import com.valdenia.dsl.presentation.adjustment.AdjustmentAmountFragment

class AdjustmentTouchListener(val fragment: AdjustmentAmountFragment): View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        fragment.binding.amountEditText.isCursorVisible = true
        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // after the cursor is shown.
        return false
    }
}
