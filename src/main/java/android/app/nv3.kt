package android.app

import androidx.annotation.LayoutRes

/**
 * The staff loan search screens' base: the start screens' base (m1() views, j1() observers) with
 * z1(), which leaves the search for the staff home it was opened from.
 */
abstract class nv3(@LayoutRes layoutId: Int) : se5(layoutId) {
    fun z1() = P0()
}
