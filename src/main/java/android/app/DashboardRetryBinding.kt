package android.app

import android.view.View
import android.widget.TextView
import th.or.studentloan.app.R

/** The views of a dashboard card's failed state (layout_dashboard_retry): the message, its detail and the retry button. */
class DashboardRetryBinding(
    val root: View,
    val messageText: TextView,
    val detailText: TextView,
    val tvRetry: TextView
) : mn {
    override fun a(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View) = DashboardRetryBinding(
            view,
            view.findViewById(R.id.tvRetryMessage),
            view.findViewById(R.id.tvRetryDetail),
            view.findViewById(R.id.tvRetry)
        )
    }
}
