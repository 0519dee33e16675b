package android.app

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

/**
 * The loan landing's base: the home tabs' base (m1 views, j1 observers, R0 subscriptions) with
 * navigate(), the landing's buttons' way to the next screen.
 */
abstract class kj4(@LayoutRes layoutId: Int) : ge5(layoutId) {
    fun navigate(@IdRes id: Int, bundle: Bundle? = null) = navigateTo(id, bundle)
}
