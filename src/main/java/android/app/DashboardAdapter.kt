package android.app

import android.view.View
import com.ethanhua.skeleton.ViewSkeletonScreen
import th.or.studentloan.app.R

/** The placeholder (skeleton) shown over a dashboard card while it loads: stop() takes it away. */
class DashboardAdapter(private val screen: ViewSkeletonScreen) {
    fun stop() = screen.hide()

    fun hideShimmerView() = stop()
}

/** Shows the [layoutRes] placeholder over this view until the returned adapter is stopped. */
fun View.showShimmerView(layoutRes: Int): DashboardAdapter = DashboardAdapter(
    ViewSkeletonScreen.Builder(this)
        .load(layoutRes)
        .shimmer(true)
        .color(R.color.colorShimmer)
        .angle(20)
        .duration(1200)
        .show()
)
