/*
 * bind() finds the transaction history's header, year filter, list and three state layouts under
 * the inflated view, throwing with the resource name when one is absent. It wraps the empty,
 * loading and retry layouts in their own bindings, and a() returns the root.
 */
package android.app

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import th.or.studentloan.app.R

/**
 * The binding of fragment_transaction_history: the header with the year filter, the list, and the
 * empty, loading and retry layouts.
 */
class FragmentTransactionHistoryBinding(
    val root: View,
    val containerHeader: View,
    val buttonFilterByYear: View,
    val tvSelectedYear: TextView,
    val recyclerView: RecyclerView,
    val empty: ListEmptyBinding,
    val loading: bo2,
    val retry: DashboardRetryBinding
) : mn {
    override fun a(): View = root

    companion object {
        fun bind(view: View): FragmentTransactionHistoryBinding {
            // V is inferred from each constructor parameter or nested bind() argument, so one
            // helper serves TextView, RecyclerView and plain View alike.
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FragmentTransactionHistoryBinding(
                view, find(R.id.containerHeader), find(R.id.buttonFilterByYear), find(R.id.tvSelectedYear),
                find(R.id.recyclerView), ListEmptyBinding.bind(find(R.id.empty)), bo2.bind(find(R.id.loading)),
                DashboardRetryBinding.bind(find(R.id.retry))
            )
        }
    }
}
