package android.app

import androidx.annotation.LayoutRes

/**
 * The loan-compromise complete screen's base: se5 (m1/j1, M0/b0/L0 view lookups, H, P0) with the
 * members it adds: J() a formatted string and R0() the subscriptions held while the view lives.
 */
abstract class vy3(@LayoutRes layoutId: Int) : se5(layoutId) {
    private val subscriptions = LoadingDialog()

    /** The string of the given id formatted with [args] (getString). */
    fun J(resId: Int, vararg args: Any?): String = getString(resId, *args)

    fun R0(): LoadingDialog = subscriptions

    override fun onDestroyView() {
        subscriptions.dismiss()
        super.onDestroyView()
    }
}
