package android.app

import androidx.annotation.LayoutRes

/**
 * The over-limit request's completion base under its short names: ge5 (m1 views, j1 observers,
 * R0() the view's subscriptions) with P0() closing the screen.
 */
abstract class b74(@LayoutRes layoutId: Int) : ge5(layoutId) {
    fun P0() = finishActivity()
}
