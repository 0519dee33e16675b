/*
 * A click on the attached view moves focus to the PIN view and then opens the keyboard for it.
 */
package android.app

import android.view.View

import com.valdenia.dsl.core.extension.showKeyboard

class PinFocusClickListener(private val binding: FragmentPinBinding): View.OnClickListener {

    override fun onClick(v: View?) {
        binding.pinView.requestFocus()
        binding.pinView.showKeyboard()
    }
}
