package android.app

import android.view.View
import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment

class LoanSubmitAcademyFocusListener(private val holder: AcademyFieldHolder, private val fragment: LoanSubmitAcademyFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(
        v: View?,
        hasFocus: Boolean
    ) {
        // Runs only on focus loss with non-empty text, and writes back the view model's
        // unusedAmount rather than the typed text.
        if(!hasFocus && holder.input.editText.toText().length > 0){
            // reformat the entered amount once the field loses focus
            holder.input.editText.setText(LoanViewBinder.formatAmount(fragment.getAcademyViewModel().unusedAmount))
        }
    }
}
