/*
 * Rewrites the GPA field's text when the field loses focus.
 */
package android.app

import android.view.View
import com.valdenia.dsl.core.extension.toText
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment

class LoanSubmitAcademyFocusListener(private val holder: AcademyEducationBinding, private val fragment: LoanSubmitAcademyFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(
        v: View?,
        hasFocus: Boolean
    ) {
        // This runs only when focus is lost and the field is not empty. The new text is the view
        // model's unusedAmount after formatting, not the text the user typed.
        if(!hasFocus && holder.edtGpa.editText.toText().length > 0){
            // reformat the entered amount once the field loses focus
            holder.edtGpa.editText.setText(fragment.academyViewModel.unusedAmount.formatAmount())
        }
    }
}
