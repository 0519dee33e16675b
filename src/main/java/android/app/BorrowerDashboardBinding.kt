package android.app

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * The views of fragment_dashboard_borrower (the fragment binds them by hand, in this order): the
 * account card, the due and overdue cards, the request cards, the registration cards, the latest
 * statement with its empty state, each section's failed state, the pull-to-refresh view and the
 * greeting. The short names are the ones the fragment reads; layoutAccount, refreshLayout,
 * swipeRefresh and layoutLegalStatus are the names the observers read.
 */
class BorrowerDashboardBinding(
    val root: ConstraintLayout,
    val account: DashboardAccountBinding,
    val ctMain: ConstraintLayout,
    val detailView: View,
    val due: DashboardDueBinding,
    val empty: DashboardEmptyBinding,
    val history: DashboardHistoryBinding,
    val legal: DashboardLegalBinding,
    val over: DashboardOverdueBinding,
    val postpone: DashboardPostponeBinding,
    val regisCovid: DashboardRegisCovidBinding,
    val regisLoanCompromise: DashboardRegisLoanCompromiseBinding,
    val retryAccount: DashboardRetryBinding,
    val retryPayment: DashboardRetryBinding,
    val retryRequest: DashboardRetryBinding,
    val scrollView: NestedScrollView,
    val suspension: DashboardSuspensionBinding,
    val swipeToRefresh: SwipeRefreshLayout,
    val tvHelloLabel: TextView,
    val tvLastUpdateDTM: TextView,
    val tvName: TextView
) : mn {
    val d get() = due
    val f get() = history
    val g get() = legal
    val h get() = over
    val i get() = postpone
    val j get() = regisCovid
    val k get() = regisLoanCompromise
    val l get() = retryAccount
    val m get() = retryPayment
    val n get() = retryRequest
    val p get() = suspension
    val q get() = swipeToRefresh

    /** The user's name (the fragment writes a1()'s name here). */
    val s get() = tvName

    val layoutAccount get() = account

    val layoutLegalStatus get() = legal

    val refreshLayout: SwipeRefreshLayout get() = swipeToRefresh

    val swipeRefresh: SwipeRefreshLayout get() = swipeToRefresh

    override fun a(): View = root
}
