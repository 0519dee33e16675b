package android.app

import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner

/**
 * The base of the staff news screens: the start screens' base (m1() sets up the views, j1() binds
 * the observers) with K(), the view's lifecycle owner.
 */
abstract class lx3(@LayoutRes layoutId: Int) : se5(layoutId) {
    fun K(): LifecycleOwner = viewLifecycleOwner
}
