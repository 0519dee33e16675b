/*
 * Mirrors the text field into academyViewModel.dummyFlag after each edit; the before and during
 * callbacks do nothing.
 */
package android.app

import android.text.Editable
import android.text.TextWatcher
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment

class AcademyTextWatcher(
    private val fragment: LoanSubmitAcademyFragment
): TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // A null Editable becomes the string "null" here, since Kotlin's toString on a null
        // receiver returns that text.
        fragment.academyViewModel.dummyFlag = s.toString()
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) { }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) { }
}
