package android.app

import android.view.View
import androidx.annotation.LayoutRes

/**
 * The adjustment complete screen's base: BaseFragment under its short names (ge5) with the
 * members it adds: P0() closes the activity, H the fragment's view, J() a formatted string.
 */
abstract class ri3(@LayoutRes layoutId: Int) : ge5(layoutId) {

    /** Closes the activity this screen lies in. */
    fun P0() = finishActivity()

    /** The fragment's view, or null. */
    val H: View? get() = view

    /** The string of the given id formatted with [args] (getString). */
    fun J(resId: Int, vararg args: Any?): String = getString(resId, *args)
}
