package android.app

import android.view.View
import android.widget.TextView
import th.or.studentloan.app.R

/** The views of a dashboard card that counts accounts (layout_dashboard_count): its title and count. */
class DashboardCountBinding(
    val root: View,
    val titleText: TextView,
    val countText: TextView
) : mn {
    override fun a(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View) = DashboardCountBinding(
            view,
            view.findViewById(R.id.tvCountTitle),
            view.findViewById(R.id.tvCount)
        )
    }
}
