package android.app

import android.view.View
import androidx.annotation.LayoutRes
import dagger.hilt.android.AndroidEntryPoint

/** The base of the terms step of the log-in: setupViews() binds the observers, loadData() the buttons. */
@AndroidEntryPoint
abstract class BaseAcceptTermConditionFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {
    override fun initViews() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)
}
