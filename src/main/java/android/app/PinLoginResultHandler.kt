/*
 * Handles the code from a PIN login attempt. One specific code clears loan state and returns to
 * the login screen, and any other code clears the PIN and reopens the keyboard.
 */
package android.app

import com.valdenia.dsl.core.extension.showKeyboard
import com.valdenia.dsl.presentation.login.LoginWithPinFragment
import th.or.studentloan.app.R

class PinLoginResultHandler(
    private val fragment: LoginWithPinFragment,
) : (String) -> Unit {
    override fun invoke(code: String) {
        if (code == "401-RMS-AU20101") {
            fragment.loanState.clear()
            fragment.navigate(R.id.loginPinToLogin)
        } else {
            fragment.binding.pinView.setText("")
            fragment.binding.pinView.showKeyboard()
        }
    }
}
