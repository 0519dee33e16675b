/*
 * Ignores its string argument and returns the detail fragment to its previous screen through
 * goBack.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmitdetail.LoanSubmitDetailFragment

class DetailSubmitCallback(val fragment: LoanSubmitDetailFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.goBack()
    }
}
