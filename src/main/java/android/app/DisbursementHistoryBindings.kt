package android.app

import com.valdenia.dsl.presentation.loandisbursementhistory.LoanDisbursementHistoryFragment

/**
 * Asks again for the disbursements of the contract the activity shows (the contract view model's
 * code, the id the contract's own detail loads by); the answer goes to the history's list state.
 */
fun LoanDisbursementHistoryFragment.reloadHistory() {
    historyViewModel.getListDisbursementUseCase.execute(
        SingleParam(contractViewModel.codeText.d().orEmpty()),
        LoanDisbursementHistoryObserver(historyViewModel)
    )
}
