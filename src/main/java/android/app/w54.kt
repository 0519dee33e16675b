package android.app

import com.valdenia.dsl.presentation.loandisbursementhistory.LoanDisbursementHistoryFragment

/**
 * The disbursement history's observer of the contract the activity shows: each time it changes,
 * the history is asked for again.
 */
class w54(private val fragment: LoanDisbursementHistoryFragment) : xg<String?> {
    override fun a(t: String?) = fragment.reloadHistory()
}
