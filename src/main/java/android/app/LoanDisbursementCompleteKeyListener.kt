/*
 * Closes the disbursement-complete screen when the back key reaches the view this listener is
 * attached to.
 */
package android.app

import android.view.KeyEvent
import android.view.View
import com.valdenia.dsl.presentation.loandisbursement.LoanDisbursementCompleteFragment

class LoanDisbursementCompleteKeyListener constructor(private val fragment: LoanDisbursementCompleteFragment) : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        return with(fragment) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    // Back finishes the activity and returns true, so the system skips its own
                    // back handling.
                    finishActivity()
                    true // consume the back key
                }
                else ->{
                    // Any other key is passed on to default handling.
                    false
                }
            }
        }
    }
}
