/*
 * Handles key events on the loan-submit completion screen: the back key finishes the fragment's
 * activity and is consumed, and any other key is left unhandled.
 */
package android.app

import android.view.KeyEvent
import android.view.View
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitCompleteFragment

class BackKeyListener4(private val fragment: LoanSubmitCompleteFragment): View.OnKeyListener {
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.finishActivity()
            true
        } else {
            false
        }
    }
}
