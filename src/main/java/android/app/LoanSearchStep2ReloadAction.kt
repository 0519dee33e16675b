/*
 * Callback taking a LoanSearch that ignores its argument and only asks the fragment's view model
 * to reload.
 */
package android.app

import com.valdenia.dsl.presentation.internal.internalloansearch.InternalLoanSearchStep2Fragment

internal class LoanSearchStep2ReloadAction(
    private val fragment: InternalLoanSearchStep2Fragment
) : (LoanSearch) -> Unit {
    override operator fun invoke(loanSearch: LoanSearch) {
        with(fragment) {
            viewModel.reload()
        }
    }
}
