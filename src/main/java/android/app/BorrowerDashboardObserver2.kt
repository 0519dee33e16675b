/*
 * Drives the dashboard's account-history area from a loading, success or error resource. The value
 * arrives as Any and is cast to Resource of AccountHistory, so any other type fails with a
 * ClassCastException. Every branch first disposes the shimmer handle kept in pendingRequest4, so a
 * skeleton started by an earlier Loading is stopped before the views change again.
 */
package android.app

import androidx.lifecycle.Observer
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.dashboard.BorrowerDashboardFragment
import th.or.studentloan.app.R

class BorrowerDashboardObserver2(
    val fragment: BorrowerDashboardFragment
): Observer<Any> {
    override fun onChanged(p0: Any) {
        val t: Resource<AccountHistory> = p0 as Resource<AccountHistory>
        when (t) {
            is Resource.Loading -> {
                fragment.pendingRequest4?.dispose()
                // The new handle replaces the old one only after the old one was disposed;
                // otherwise the earlier skeleton would be left with no reference to stop it.
                fragment.pendingRequest4 = fragment.binding.retryAccount.root.showShimmerView(R.layout
                    .include_dashboard_skeleton)
                fragment.binding.history.toGone()
                fragment.binding.empty.toGone()
            }
            is Resource.Success -> {
                fragment.pendingRequest4?.dispose()
                fragment.binding.retryAccount.toGone()
                t.data?.let { accountHistory ->
                    if(accountHistory.history.isEmpty()) {
                        fragment.binding.empty.toVisible()
                        fragment.binding.history.toGone()
                    } else {
                        fragment.historyAdapter.setItems(accountHistory.history)
                        fragment.binding.empty.toGone()
                        fragment.binding.history.toVisible()
                        fragment.historyAdapter.notifyDataSetChanged()
                    }
                } ?: run {
                    fragment.binding.empty.toVisible()
                }
            }
            is Resource.Error -> {
                fragment.pendingRequest4?.dispose()
                fragment.binding.history.toGone()
                fragment.binding.retryAccount.toVisible()
            }
        }
    }
}
