/*
 * Swipe-to-refresh handler that reloads both the contract list and the disbursement list on each
 * pull, contracts first.
 */
package android.app

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valdenia.dsl.presentation.dashboard.RepresentativeDashboardFragment

/**
 * สำหรับเรียกใช้งาน [RepresentativeDashboardFragment.loadContractList]
 */
class RepresentativeDashboardRefreshListener(
  private val fragment: RepresentativeDashboardFragment,
) : SwipeRefreshLayout.OnRefreshListener {
  override fun onRefresh() {
    fragment.loadContractList()
    fragment.loadDisbursementList()
  }
}
