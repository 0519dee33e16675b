package android.app

import android.view.View
import androidx.annotation.LayoutRes

/**
 * The base of the request documents' complete step (BaseFragment under the names it calls):
 * setupViews() and loadData() as BaseFragment runs them, userProfile the signed-in user.
 */
abstract class HiltInjectableFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {
    override fun initViews() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    @get:JvmName("userProfileInfo")
    val userProfile: UserInfo
        get() = getUserProfile()
}
