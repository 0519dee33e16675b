package android.app

import androidx.annotation.LayoutRes

/**
 * The contract status screen's base (BaseFragment under its short member names, as ge5): m1() sets
 * up the views, j1() binds the observers; k1() leaves the screen.
 */
abstract class v24(@LayoutRes layoutId: Int) : ge5(layoutId) {

    /** Leaves the screen (back, as the toolbar's arrow does). */
    fun k1() = goBack()
}
