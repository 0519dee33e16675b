package android.app

import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

/**
 * The loan contract completion's base (ge5 under the names it calls): J() a formatted string, H
 * the fragment's view.
 */
abstract class a04(@LayoutRes layoutId: Int) : ge5(layoutId) {

    fun J(@StringRes resId: Int, vararg formatArgs: Any): String = getString(resId, *formatArgs)

    val H: View? get() = view
}
