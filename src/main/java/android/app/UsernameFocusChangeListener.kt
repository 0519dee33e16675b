package android.app

import android.view.View
import com.valdenia.dsl.presentation.internal.internallogin.InternalLoginFragment

/** Keeps the user name when its field loses focus and refreshes the button (as the password's listener does). */
class UsernameFocusChangeListener(
    private val fragment: InternalLoginFragment,
    private val binding: FragmentInternalLoginBinding
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            fragment.username = binding.edtInternalLoginUser.text.toString()
            if (fragment.username.isNotEmpty()) {
                fragment.updateLoginButton()
            }
        }
    }
}
