package android.app

import android.view.KeyEvent
import android.view.View

import com.valdenia.dsl.presentation.loandisbursementover.LoanDisbursementOverCompleteFragment

class BackKeyListener2(
    private val fragment: LoanDisbursementOverCompleteFragment,
) : View.OnKeyListener {

    /**
     * Finishes the screen when the back key is pressed and consumes that event.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        var flag = false
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.finishActivity()
            flag = true
        }
        // Returning false for every other key leaves it to the view and its parents as usual.
        return flag
    }
}
