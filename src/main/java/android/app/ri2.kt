package android.app

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * The views of the general dashboard (fragment_dashboard_general): the greeting and name, and the
 * loan application's three sections (may apply, may not apply now, in progress) with the failed
 * state, under pull-to-refresh.
 */
class ri2(
    val rootView: ConstraintLayout,
    val active: qo2,
    val ctMain: LinearLayout,
    val inactive: so2,
    val progress: to2,
    val retry: xo2,
    val scrollView: NestedScrollView,
    val refresh: SwipeRefreshLayout,
    val tvHelloLabel: TextView,
    val tvName: TextView
) : mn {
    override fun a(): View = rootView
}
