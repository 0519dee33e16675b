/*
 * A string callback that passes each value to the fragment's card type info display.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment

class LoanSubmitTextAction(
    private val fragment: LoanSubmitParentFragment
) : (String) -> Unit {

    override fun invoke(value: String) = with(fragment) {
        showCardTypeInfo(value)
    }

}
