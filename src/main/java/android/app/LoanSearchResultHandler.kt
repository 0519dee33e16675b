/*
 * Handles a chosen loan search result. It stores the LoanSearch on the fragment's view model
 * before navigating to the result detail destination, so the selection is already set when
 * navigation starts.
 */
package android.app

import com.valdenia.dsl.presentation.internal.internalloansearch.InternalLoanSearchStep2Fragment

import th.or.studentloan.app.R

class LoanSearchResultHandler(private val fragment: InternalLoanSearchStep2Fragment)
    : Function1<LoanSearch, Unit> {

    override operator fun invoke(loanSearch: LoanSearch) {
        fragment.viewModel.selectedLoanSearch = loanSearch
        fragment.navigate(R.id.actionToInternalSearchStepResultDetailFragment)
    }

}
