package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * The views of fragment_dashboard_representative (the fragment binds them by hand, in this order):
 * the contracts and the disbursements waiting for the representative's signature, each with its
 * empty and failed states. swipeRefresh and progressController are the pull-to-refresh view and
 * textLastUpdate is tvLastUpdateDTM, under the names the state observers use.
 */
class RepresentativeDashboardBinding(
    val root: ConstraintLayout,
    val emptyContract: DashboardEmptyBinding,
    val emptyDisbursement: DashboardEmptyBinding,
    val layoutLastUpdate: LinearLayout,
    val listContract: DashboardListBinding,
    val listDisbursement: DisbursementListBinding,
    val retryContract: DashboardRetryBinding,
    val retryDisbursement: DashboardRetryBinding,
    val scrollView: NestedScrollView,
    val swipeToRefresh: SwipeRefreshLayout,
    val tvHelloLabel: TextView,
    val tvLastUpdateDTM: TextView,
    val tvName: TextView
) : mn {
    val swipeRefresh: SwipeRefreshLayout get() = swipeToRefresh

    val progressController: SwipeRefreshLayout get() = swipeToRefresh

    val textLastUpdate: TextView get() = tvLastUpdateDTM

    override fun a(): View = root
}
