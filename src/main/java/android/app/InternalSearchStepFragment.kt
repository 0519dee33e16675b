package android.app

import androidx.annotation.LayoutRes

/**
 * The staff search's detail step base (the search screens' base nv3 under the members the step
 * calls): bindViews() sets the views up, observeViewModels() binds the observers, goToInternalHome()
 * leaves the search for the staff home.
 */
abstract class InternalSearchStepFragment(@LayoutRes layoutId: Int) : nv3(layoutId) {
    abstract fun bindViews()

    abstract fun observeViewModels()

    override fun m1() = bindViews()

    override fun j1() = observeViewModels()

    fun goToInternalHome() = z1()
}
