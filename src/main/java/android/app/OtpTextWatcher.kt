package android.app

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.valdenia.dsl.core.extension.hideKeyboard

class OtpTextWatcher(private val otpFragment: OtpFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // take the strings
        val strings = s.toString()

        // loop through the six OTP boxes
        for (i in 1..6) {
            // Boxes are found by tags etOtp1 to etOtp6. Box i shows character i-1.
            val itemKey = "etOtp$i"
            // The cast throws if the view is gone or a tagged box is missing.
            val item = otpFragment.view?.findViewWithTag<EditText>(itemKey) as EditText

            if (strings.length >= i) {
                // each box shows only the character at its own position
                item.setText(strings[i - 1].toString())
            } else {
                // clear the editText with blank string
                item.setText("")
            }
        }

        // all six digits entered: submit and hide the keyboard
        if (strings.length == 6) {
            // Submits on every change that leaves exactly six characters. Longer input fills the
            // boxes but never submits.
            otpFragment.submitOtp()
            otpFragment.binding.etOtp.hideKeyboard()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
