package android.app

import android.view.View
import androidx.annotation.LayoutRes

/**
 * The base of the staff screens that set up their views and then load: BaseFragment with nothing
 * to redo on resume and views found without a cache.
 */
abstract class HiltBaseFragment2(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {
    override fun initViews() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)
}
