package android.app

import android.os.Bundle
import androidx.annotation.LayoutRes

/**
 * The refund channel screen's base (BaseFragment under its short member names, as ge5): d1() reads
 * the arguments, m1() sets up the views, j1() binds the observers.
 */
abstract class oc4(@LayoutRes layoutId: Int) : ge5(layoutId) {

    /** Reads the screen's arguments before the views are set up. */
    open fun d1(bundle: Bundle?) {}

    override fun onPreCreate(bundle: Bundle?) = d1(bundle)
}
