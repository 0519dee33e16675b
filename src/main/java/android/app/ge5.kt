package android.app

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.valdenia.dsl.presentation.home.HomeActivity
import com.valdenia.dsl.core.extension.showAlert
import th.or.studentloan.app.R

/**
 * The home tabs' base (BaseFragment under its short member names): m1() sets up the views, j1()
 * binds the observers, m0() runs on each resume; R0() holds the view's subscriptions.
 */
abstract class ge5(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {

    abstract fun m1()
    abstract fun j1()

    override fun setupViews() = m1()

    override fun loadData() = j1()

    override fun initViews() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onResume() {
        super.onResume()
        m0()
    }

    /** Runs on each resume. */
    open fun m0() {}

    /** The subscriptions that end with the view (BaseFragment's loading dialog holds them). */
    fun R0(): LoadingDialog = loadingDialog

    /** Tells the user that the role can't be changed here. */
    fun showCannotChangeRole() = showAlert("", getString(R.string.setting_cannot_change_role)) {}

    /** Shows the toolbar. */
    fun y1() = showToolbar()

    /** Shows or hides the toolbar's back arrow. */
    fun l1(show: Boolean) {
        (activity as? androidx.appcompat.app.AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(show)
    }

    /** Shows the bottom navigation. */
    fun p1() = showBottomNavigation()

    /** The signed-in user's profile. */
    fun a1(): UserInfo = getUserProfile()

    /** The selected loan account. */
    fun Z0(): UserAccount = getUserAccount()

    /** Shows the selected account in the home header. */
    fun c1(account: UserAccount) = showLoanType(account)

    /** The home screen this tab lies in, or null. */
    fun N0(): HomeActivity? = getHomeActivity()

    /** The loading dialog. */
    fun V0(): LoadingDialog = loadingDialog

    fun e1(@IdRes destinationId: Int, args: Bundle? = null) = navigateTo(destinationId, args)

    fun z0(): View = requireView()

    fun I(resId: Int): String = getString(resId)

    fun D(): Resources = resources

    fun K(): LifecycleOwner = viewLifecycleOwner

    fun q(): FragmentManager = childFragmentManager
}
