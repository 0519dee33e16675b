/*
 * Ignores the ActionEvent and only asks the loan address fragment to update its next button.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressFragment

class LoanSubmitAddressCallback3(private val fragment: LoanSubmitAddressFragment) : (ActionEvent) -> Unit {
    override fun invoke(it: ActionEvent) {
        fragment.updateNextButton()
    }
}
