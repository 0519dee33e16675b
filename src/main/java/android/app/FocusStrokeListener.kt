/*
 * When the field gains focus, sets the login form's input container background to the stroke
 * selector drawable; losing focus leaves the background as it is.
 */
package android.app

import android.view.View
import th.or.studentloan.app.R

class FocusStrokeListener(val binding: LoginFormBinding) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        binding.apply {
            if (hasFocus)
                inputContainer.setBackgroundResource(R.drawable.selector_stroke)
        }
    }
}
