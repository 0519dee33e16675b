/*
 * Inflates activity_transaction_history and keeps its root LinearLayout with the navigation host
 * and toolbar. Inflation and the checked lookups happen together in the companion's inflate.
 */
package android.app

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentContainerView
import th.or.studentloan.app.R

/** The binding of activity_transaction_history: the toolbar over the navigation host. */
class ActivityTransactionHistoryBinding(
    val root: LinearLayout,
    val navHostFragment: FragmentContainerView,
    val toolbar: Toolbar
) : mn {
    override fun a(): View = root

    companion object {
        fun inflate(inflater: LayoutInflater): ActivityTransactionHistoryBinding {
            // Inflated detached, with a null parent, so the caller places the root.
            val view = inflater.inflate(R.layout.activity_transaction_history, null, false)
            // A missing child throws a NullPointerException carrying the id's resource name,
            // instead of leaving a null field.
            fun <V : View> find(id: Int): V = view.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The cast requires the layout's root to be a LinearLayout.
            return ActivityTransactionHistoryBinding(view as LinearLayout, find(R.id.navHostFragment), find(R.id.toolbar))
        }
    }
}
