/*
 * String callback that ignores its argument and makes the given fragment reload its disbursement
 * history.
 */
package android.app

import com.valdenia.dsl.presentation.loandisbursementhistory.LoanDisbursementHistoryFragment

class DisbursementHistoryRefreshAction(private val fragment: LoanDisbursementHistoryFragment) :
    (String) -> Unit {
    override fun invoke(p1: String) {
        fragment.reloadHistory()
    }
}
