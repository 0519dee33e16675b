package android.app

import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager

/**
 * The contract detail's base (BaseFragment under its short member names): R0() holds the view's
 * click subscriptions, q() is the child fragment manager the PIN sheet is shown in.
 */
abstract class d24(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {

    override fun initViews() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    /** The subscriptions that end with the view (BaseFragment's loading dialog holds them). */
    fun R0(): LoadingDialog = loadingDialog

    fun q(): FragmentManager = childFragmentManager
}
