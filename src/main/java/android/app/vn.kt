package android.app

import com.ethanhua.skeleton.ViewSkeletonScreen

/** The placeholder shown over a screen while it loads: a() takes it away. */
class vn(private val screen: ViewSkeletonScreen) {
    fun a() = screen.hide()
}
