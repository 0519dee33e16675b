package android.app

import android.view.View
import com.ethanhua.skeleton.ViewSkeletonScreen
import th.or.studentloan.app.R

/**
 * The placeholder (skeleton) shown over a view while it loads; callers take it away under their
 * own names for it: a(), stop(), hide(), dispose() or hideShimmerView().
 */
class ShimmerHandle(private val screen: ViewSkeletonScreen) {
    fun a() = screen.hide()

    fun stop() = screen.hide()

    fun hideShimmerView() = screen.hide()

    fun hide() = screen.hide()

    fun dispose() = screen.hide()
}

/**
 * Shows the [layoutRes] placeholder over this view until the returned handle takes it away; null
 * when it can't be shown there, as LoanViewBinder's showShimmerView does.
 */
fun View.showShimmerView(layoutRes: Int): ShimmerHandle? = try {
    ShimmerHandle(
        ViewSkeletonScreen.Builder(this)
            .load(layoutRes)
            .shimmer(true)
            .color(R.color.colorShimmer)
            .angle(20)
            .duration(1200)
            .show()
    )
} catch (e: Exception) {
    null
}
