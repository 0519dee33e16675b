package android.app

import android.view.View
import androidx.annotation.LayoutRes
import dagger.hilt.android.AndroidEntryPoint

/**
 * The base of the registration screen: initViews() sets the views up (on each resume, as
 * BaseFragment runs it), observeRegisterState() binds the observers once the view exists.
 */
@AndroidEntryPoint
abstract class BaseScreenFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {
    abstract fun observeRegisterState()

    override fun setupViews() = observeRegisterState()

    override fun loadData() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)
}
