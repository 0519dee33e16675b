package android.app

import android.text.Editable
import android.text.TextWatcher
import com.valdenia.dsl.presentation.internal.internallogin.InternalLoginFragment

/** Keeps the staff log-in's taxId as it is typed and refreshes the log-in button. */
class TaxIdTextWatcher(private val fragment: InternalLoginFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.taxId = s?.toString().orEmpty()
        fragment.updateLoginButton()
    }
}
