package android.app

import android.content.Context
import androidx.annotation.LayoutRes

/**
 * The postponement screens' base (the form, complete and error steps): yo3 (ge5's m1 views, j1
 * observers, m0 on resume, R0 subscriptions, Z0 the selected account, X0 the master data, P0
 * closing the screen) with J() a formatted string, y0() the context and b0() run as the view goes.
 */
abstract class p95(@LayoutRes layoutId: Int) : yo3(layoutId) {

    fun J(resId: Int, vararg args: Any?): String = getString(resId, *args)

    fun y0(): Context = requireContext()

    /** Runs when the view is destroyed. */
    open fun b0() {}

    override fun onDestroyView() {
        b0()
        super.onDestroyView()
    }
}
