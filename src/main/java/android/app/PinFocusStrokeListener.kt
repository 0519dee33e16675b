package android.app

import android.view.View
import th.or.studentloan.app.R

/**
 * When any observed view gains focus, firstInput gets the selector_stroke background. Losing focus
 * leaves that background unchanged.
 */
class PinFocusStrokeListener(private val binding: ActionFormBinding) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding.firstInput.setBackgroundResource(R.drawable.selector_stroke)
        }
    }

}
