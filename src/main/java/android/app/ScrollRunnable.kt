/*
 * Runnable that smoothly scrolls the nested scroll view to the given vertical position, keeping x
 * at 0.
 */
package android.app

import androidx.core.widget.NestedScrollView

class ScrollRunnable(private val scroll: NestedScrollView, private val position: Int) : Runnable {
    override fun run() {
        scroll.smoothScrollTo(0, position)
    }
}
