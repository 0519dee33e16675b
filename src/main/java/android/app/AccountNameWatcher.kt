package android.app

import android.text.Editable
import android.text.TextWatcher
import com.valdenia.dsl.presentation.loandisbursementover.LoanDisbursementOverStep1Fragment

/** The account name on the over-limit step 1: each change checks the step again. */
class AccountNameWatcher(private val fragment: LoanDisbursementOverStep1Fragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        fragment.validateForm()
    }
}
