package android.app

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import th.or.studentloan.app.R

/**
 * The binding of fragment_account_history: the header with the year filter, the list under
 * swipe-to-refresh, and the empty, loading and retry layouts. Under their short names: b the list,
 * e the loading layout (a its view), h the swipe-to-refresh layout.
 */
class AccountHistoryBinding(
    val root: View,
    val containerHeader: View,
    val buttonFilterByYear: View,
    val textSelectedYear: TextView,
    val swipeToRefresh: SwipeRefreshLayout,
    val recyclerView: RecyclerView,
    val empty: ListEmptyBinding,
    val loading: bo2,
    val retry: DashboardRetryBinding
) : mn {
    override fun a(): View = root

    /** The selected year's text under the name the year callback writes it by. */
    val tvSelectedYear: TextView get() = textSelectedYear

    val b: RecyclerView get() = recyclerView
    val e: Loading get() = Loading(loading.rootView)
    val h: SwipeRefreshLayout get() = swipeToRefresh

    /** The loading layout: a is its view. */
    class Loading(val a: View)

    companion object {
        fun bind(view: View): AccountHistoryBinding {
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return AccountHistoryBinding(
                view, find(R.id.containerHeader), find(R.id.buttonFilterByYear), find(R.id.textSelectedYear),
                find(R.id.swipeToRefresh), find(R.id.recyclerView), ListEmptyBinding.bind(find(R.id.empty)),
                bo2.bind(find(R.id.loading)), DashboardRetryBinding.bind(find(R.id.retry))
            )
        }
    }
}
