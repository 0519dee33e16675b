package android.app

import android.view.View
import androidx.annotation.LayoutRes

/**
 * BaseFragment for screens that set up their views in setupViews() and then bind their observers
 * in observeViewModels() (run as loadData, after the views exist).
 */
abstract class ObservingFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {
    abstract fun observeViewModels()

    override fun loadData() = observeViewModels()

    override fun initViews() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)
}
