/*
 * Keeps the academy view model's unusedAmount in step with the amount field by parsing the text
 * after each edit.
 */
package android.app

import android.text.Editable
import android.text.TextWatcher
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment

class AcademyAmountWatcher(private val fragment: LoanSubmitAcademyFragment): TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val txt = s.toString()
        // An empty field is set to 0.0 instead of being passed to parseAmount.
        if (txt.isNotEmpty()) {
            fragment.academyViewModel.unusedAmount = txt.parseAmount()
        } else {
            fragment.academyViewModel.unusedAmount = 0.0
        }

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
