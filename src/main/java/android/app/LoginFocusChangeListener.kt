/*
 * When the password field loses focus, copies its text into the fragment. It refreshes the login
 * button only when that text is not empty.
 */
package android.app

import android.view.View
import com.valdenia.dsl.presentation.internal.internallogin.InternalLoginFragment

class LoginFocusChangeListener(
    private val fragment: InternalLoginFragment,
    private val binding: FragmentInternalLoginBinding,
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            fragment.password = binding.edtPassword.text.toString()
            // An emptied field still updates fragment.password but does not call
            // updateLoginButton.
            if (fragment.password.isNotEmpty()) {
                fragment.updateLoginButton()
            }
        }
    }
}
