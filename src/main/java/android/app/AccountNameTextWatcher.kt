package android.app

import android.text.Editable
import android.text.TextWatcher
import com.valdenia.dsl.presentation.loandisbursement.LoanDisbursementStep1Fragment

/** The receiving account's holder name on step 1: each change recounts whether the request can go on. */
class AccountNameTextWatcher(private val fragment: LoanDisbursementStep1Fragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.updateButtonState()
    }
}
