package android.app

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import com.valdenia.dsl.core.extension.hideKeyboard

/** Hides the keyboard and clears focus when the input's "done" action fires. */
class PaymentEditorActionListener(val binding: CustomCardBinding) : OnEditorActionListener {
  override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
    // Other IME actions pass through untouched.
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      binding.input.editText.hideKeyboard()
      binding.input.editText.clearFocus()
    }
    // Returning false leaves the action unconsumed, so the default editor handling still runs.
    return false
  }
}
