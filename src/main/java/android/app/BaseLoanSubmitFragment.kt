package android.app

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.navigation.NavOptions

/**
 * The loan application's screens' base (BaseFragment under the names they call): setupViews()
 * and loadData() as BaseFragment runs them, navigate() with the navigation options.
 */
abstract class BaseLoanSubmitFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {

    override fun initViews() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    fun navigate(@IdRes id: Int, bundle: Bundle? = null, extraInfo: NavOptions? = null) =
        navigateTo(id, bundle, extraInfo)
}
