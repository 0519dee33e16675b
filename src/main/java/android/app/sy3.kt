package android.app

import android.view.KeyEvent
import android.view.View
import com.valdenia.dsl.presentation.loancompromise.RegistrationLoanCompromiseCompleteFragment

/** The complete screen's back key: closes the registration, as its button does. */
class sy3(private val fragment: RegistrationLoanCompromiseCompleteFragment) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        if (event.action == KeyEvent.ACTION_UP) fragment.P0()
        return true
    }
}
