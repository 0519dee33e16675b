/*
 * Handles key presses for a LoanContractCompleteFragment view by turning the back key into
 * finishing the activity.
 */
package android.app

import android.view.KeyEvent
import android.view.View
import com.valdenia.dsl.presentation.loancontract.LoanContractCompleteFragment

class LoanContractCompleteKeyListener(
    private val fragment: LoanContractCompleteFragment,
) : View.OnKeyListener {
    override fun onKey(
        v: View?,
        keyCode: Int,
        event: KeyEvent,
    ): Boolean {
        var consumed = false

        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                fragment.finishActivity()
                consumed = true
            }
        }
        // Other keys return false, leaving them to the view's default handling.
        return consumed
    }
}
