package android.app

import android.view.View
import androidx.annotation.LayoutRes

/**
 * The base of the disbursement lists (BaseFragment under the hooks they are written against):
 * setupViews() binds the views and starts the search, then observeViewModel() binds the observers.
 */
abstract class BaseListFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {
    abstract fun observeViewModel()

    override fun loadData() = observeViewModel()

    override fun initViews() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)
}
