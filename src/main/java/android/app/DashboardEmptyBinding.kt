package android.app

import android.view.View
import android.widget.TextView
import th.or.studentloan.app.R

/** The views of a dashboard card's empty state (layout_dashboard_empty): a title and a message. */
class DashboardEmptyBinding(
    val root: View,
    val tvTitle: TextView,
    val tvMessage: TextView
) : mn {
    override fun a(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View) = DashboardEmptyBinding(
            view,
            view.findViewById(R.id.tvTitle),
            view.findViewById(R.id.tvMessage)
        )
    }
}
