package android.app

import android.view.View
import androidx.annotation.LayoutRes

/**
 * The base of the application detail's section screens (BaseFragment under the hooks they use):
 * bindViews() binds the layout, then observeViewModel() binds the observers that fill it.
 */
abstract class BaseRequestFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {
    abstract fun bindViews()
    abstract fun observeViewModel()

    override fun setupViews() = bindViews()

    override fun loadData() = observeViewModel()

    override fun initViews() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)
}
