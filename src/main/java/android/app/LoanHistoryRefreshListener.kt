/*
 * Refresh listener for a LoanHistoryFragment; the citizen ID is read from the fragment's user
 * profile at each refresh, not stored in the listener.
 */
package android.app

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.valdenia.dsl.presentation.loanhistory.LoanHistoryFragment

class LoanHistoryRefreshListener(private val fragment: LoanHistoryFragment) :
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * A swipe reloads history for the signed-in user.
     */
    override fun onRefresh() {
        fragment.historyViewModel.loadLoanHistory(fragment.getUserProfile().citizenID)
    }
}
