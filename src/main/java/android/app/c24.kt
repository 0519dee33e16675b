package android.app

import android.view.View
import androidx.annotation.LayoutRes

/**
 * The contract's cancel history's base (BaseFragment under its short member names): m1() sets the
 * views up, j1() binds the observers, X0() is the master data.
 */
abstract class c24(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {
    abstract fun m1()

    abstract fun j1()

    override fun setupViews() = m1()

    override fun loadData() = j1()

    override fun initViews() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    fun X0() = masterDataViewModel
}
