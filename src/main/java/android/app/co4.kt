package android.app

import androidx.annotation.LayoutRes

/**
 * The base of the loan application's confirm step (BindingFragment under the short names it
 * overrides): j1() binds the observers, then m1() binds the views and starts the load; R0() is the
 * loading dialog, which holds the view's click subscriptions.
 */
abstract class co4(@LayoutRes layoutId: Int) : BindingFragment(layoutId) {
    abstract fun j1()

    abstract fun m1()

    override fun observeViewModels() = j1()

    override fun bindViews() = m1()

    fun R0(): LoadingDialog = loadingDialog
}
