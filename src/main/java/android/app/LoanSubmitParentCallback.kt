/*
 * Forwards a selected string to LoanSubmitParentFragment.onValueSelected together with the
 * captured fragment.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitParentFragment

class LoanSubmitParentCallback(val fragment: LoanSubmitParentFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        LoanSubmitParentFragment.onValueSelected(fragment, it)
    }
}
