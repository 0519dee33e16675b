/*
 * Closes the address completion screen's activity when the back key arrives.
 */
package android.app

import android.view.KeyEvent
import android.view.View
import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressDopaCompleteFragment

class BackKeyListener3(val fragment: LoanSubmitAddressDopaCompleteFragment) : View.OnKeyListener {

        override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
            // Returning false for any other key leaves it to default handling.
            return if (KeyEvent.KEYCODE_BACK == keyCode) {
                fragment.finishActivity()
                true
            } else false
        }
    }
