/*
 * Gives secondInput the selector_stroke background whenever the watched view gains focus; losing
 * focus changes nothing, so the background stays.
 */
package android.app

import android.view.View
import th.or.studentloan.app.R

class BindingFocusListener(
    private val binding: ActionFormBinding
): View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        binding.run {
            if(hasFocus) {
                secondInput.setBackgroundResource(R.drawable.selector_stroke)
            }
        }
    }
}
