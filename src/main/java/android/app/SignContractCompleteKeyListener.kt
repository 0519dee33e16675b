/*
 * Makes the back key finish the activity through the sign-contract complete fragment and consume
 * the event. Any other key returns false, so normal handling goes on.
 */
package android.app

import android.view.KeyEvent
import android.view.View

import com.valdenia.dsl.presentation.loansigncontract.LoanSignContractCompleteFragment

class SignContractCompleteKeyListener(val fragment: LoanSignContractCompleteFragment) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.finishActivity()
            return true
        }
        return false
    }
}
