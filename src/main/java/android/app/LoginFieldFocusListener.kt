/*
 * Gives the login form's root the stroke selector background when a field gains focus. Losing
 * focus leaves the background unchanged.
 */
package android.app

import android.view.View
import th.or.studentloan.app.R

class LoginFieldFocusListener(
    private val binding: LoginFormBinding
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val binding = binding
        if (hasFocus) {
            binding.root.setBackgroundResource(
                R.drawable.selector_stroke
            )
        }
    }
}
