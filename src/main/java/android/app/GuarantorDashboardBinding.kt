/*
 * bind() assembles the guarantor dashboard from the inflated view. Plain views are found by id,
 * while each count card, list, empty and retry block is handed to its own binding's bind(). The
 * accounts and the contracts each get their own list, empty and retry set. a() returns the root
 * view, and swipeRefresh is a getter over the same pull-to-refresh object.
 */
package android.app

import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import th.or.studentloan.app.R

/**
 * The views of fragment_dashboard_guarantor: the user's name, the guaranteed accounts (counts,
 * list, empty and failed states) and the contracts to sign; swipeRefresh and swipeToRefresh are
 * the same pull-to-refresh view.
 */
class GuarantorDashboardBinding(
    val root: View,
    val tvName: TextView,
    val layoutLastUpdate: View,
    val lastUpdateText: TextView,
    val layoutAccount: DashboardCountBinding,
    val layoutAccountNormal: DashboardCountBinding,
    val layoutAccountOverDue: DashboardCountBinding,
    val listAccount: DashboardListBinding,
    val emptyAccount: DashboardEmptyBinding,
    val retryAccount: DashboardRetryBinding,
    val listContract: DashboardListBinding,
    val emptyContract: DashboardEmptyBinding,
    val retryContract: DashboardRetryBinding,
    val swipeToRefresh: SwipeRefreshLayout
) : mn {
    /**
     * This is a computed getter, not a second field, so reading it returns the swipeToRefresh
     * instance every time.
     */
    val swipeRefresh: SwipeRefreshLayout get() = swipeToRefresh

    override fun a(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View): GuarantorDashboardBinding {
            // A missing id throws NullPointerException with the resource name; T is inferred from
            // the constructor parameter or the nested bind() argument it feeds.
            fun <T : View> find(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Arguments are positional: the three count cards and the two list, empty and retry
            // sets must follow the constructor's order, since swapping two of the same type would
            // still compile.
            return GuarantorDashboardBinding(
                view,
                find(R.id.tvName),
                find(R.id.layoutLastUpdate),
                find(R.id.lastUpdateText),
                DashboardCountBinding.bind(find(R.id.layoutAccount)),
                DashboardCountBinding.bind(find(R.id.layoutAccountNormal)),
                DashboardCountBinding.bind(find(R.id.layoutAccountOverDue)),
                DashboardListBinding.bind(find(R.id.listAccount)),
                DashboardEmptyBinding.bind(find(R.id.emptyAccount)),
                DashboardRetryBinding.bind(find(R.id.retryAccount)),
                DashboardListBinding.bind(find(R.id.listContract)),
                DashboardEmptyBinding.bind(find(R.id.emptyContract)),
                DashboardRetryBinding.bind(find(R.id.retryContract)),
                find(R.id.swipeToRefresh)
            )
        }
    }
}
