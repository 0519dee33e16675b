package android.app

import android.view.View
import androidx.annotation.LayoutRes

/**
 * BaseFragment under the short names the forgotten-PIN end screen calls: m1() sets the views up,
 * j1() binds the observers, z0() the view, b1() shows the toolbar.
 */
abstract class ys3(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {
    abstract fun m1()
    abstract fun j1()

    override fun setupViews() = m1()

    override fun loadData() = j1()

    override fun initViews() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    fun z0(): View = requireView()

    fun b1() = showToolbar()
}
