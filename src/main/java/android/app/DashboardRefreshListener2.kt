package android.app

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valdenia.dsl.presentation.dashboard.BorrowerDashboardFragment

/**
 * [SwipeRefreshLayout.OnRefreshListener] สำหรับ reload data dashboard เมื่อ user ปัดลงเพื่อ refresh
 */
class DashboardRefreshListener(val fragment: BorrowerDashboardFragment) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // Cleared first so every swipe calls loadDashboardData with isRequesting false.
        fragment.isRequesting = false
        fragment.loadDashboardData()
    }
}
