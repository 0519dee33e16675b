/*
 * When the tax ID field loses focus, its text is copied into the fragment's taxId, and only a
 * non-empty value makes the fragment refresh its login button.
 */
package android.app

import android.view.View
import com.valdenia.dsl.presentation.internal.internallogin.InternalLoginFragment

class InternalLoginFocusListener(
    @JvmField val fragment: InternalLoginFragment,
    @JvmField val binding: InternalLoginFormBinding
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            fragment.taxId = binding.edtInternalLoginTaxId.text.toString()
            if (fragment.taxId.isNotEmpty()) {
                fragment.updateLoginButton()
            }
        }
    }
}
