package android.app

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valdenia.dsl.presentation.dashboard.GeneralDashboardFragment

/** The general dashboard's pull-to-refresh: asks the new-application check again. */
class gm3(private val fragment: GeneralDashboardFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() = fragment.viewModel.checkNewLoanApp()
}
