package android.app

import android.view.View
import androidx.annotation.LayoutRes

/**
 * The base of screens written against BaseFragment's other hooks: observeViewModels() binds the
 * observers, then bindViews() sets up the views and starts loading.
 */
abstract class BindingFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {
    abstract fun observeViewModels()
    abstract fun bindViews()

    override fun setupViews() {
        observeViewModels()
        bindViews()
    }

    override fun loadData() {}

    override fun initViews() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)
}
