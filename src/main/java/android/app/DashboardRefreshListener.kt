/*
 * Lets a swipe-to-refresh gesture on the general dashboard ask its view model to check for a new
 * loan application.
 */
package android.app

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valdenia.dsl.presentation.dashboard.GeneralDashboardFragment

class GeneralDashboardRefreshListener( // DashboardRefreshListener2.kt holds the name (the borrower's)
    private val fragment: GeneralDashboardFragment
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.checkNewLoanApp()
    }
}
