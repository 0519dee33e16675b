package android.app

import android.view.View
import com.ethanhua.skeleton.ViewSkeletonScreen
import th.or.studentloan.app.R

/** Shows the given placeholder layout over this view while it loads; null when it can't be shown. */
fun View.showShimmerView(layoutRes: Int): vn? = try {
    vn(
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
