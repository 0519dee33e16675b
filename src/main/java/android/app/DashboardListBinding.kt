/*
 * Wraps a dashboard card's list layout, of which only the RecyclerView is bound.
 */
package android.app

import android.view.View
import android.widget.TextView
import th.or.studentloan.app.R

/** The views of a dashboard card's list (layout_dashboard_list). */
class DashboardListBinding(
    val root: View,
    val recyclerView: androidx.recyclerview.widget.RecyclerView
) : mn {
    override fun a(): View = root

    companion object {
        /**
         * Uses the given view as root and finds only R.id.recyclerView inside it.
         */
        @JvmStatic
        fun bind(view: View) = DashboardListBinding(
            view,
            view.findViewById(R.id.recyclerView)
        )
    }
}
