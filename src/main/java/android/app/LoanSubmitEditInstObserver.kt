/*
 * Passes each observed string to the fragment view model's fetchLoanApp.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmit.LoanSubmitEditInstFragment

class LoanSubmitEditInstObserver(private val fragment: LoanSubmitEditInstFragment) : xg<String> {
    override fun a(value: String) {
        val model = fragment.viewModel
        model.fetchLoanApp(value)
    }

}
