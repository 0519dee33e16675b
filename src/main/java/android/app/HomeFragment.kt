package android.app

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import io.reactivex.disposables.CompositeDisposable

/**
 * The base of the request confirm screens (BaseFragment under the names they call): bindViews()
 * sets up the views, observeViewModel() binds the observers; compositeDisposable holds the view's
 * subscriptions; getBorrower() and getLoans() are the signed-in user and the selected account.
 */
abstract class HomeFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {

    val compositeDisposable = CompositeDisposable()

    abstract fun bindViews()
    abstract fun observeViewModel()

    override fun setupViews() = bindViews()

    override fun loadData() = observeViewModel()

    override fun initViews() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    /** The signed-in borrower. */
    fun getBorrower(): BorrowerSummary = BorrowerSummary(getUserProfile())

    /** The selected loan account. */
    fun getLoans(): UserAccount = getUserAccount()

    /** The selected loan account (getUserAccount). */
    val userAccount: UserAccount
        @JvmName("selectedUserAccount") get() = getUserAccount()

    fun navigate(@IdRes destinationId: Int) = navigateTo(destinationId)

    fun q(): FragmentManager = childFragmentManager

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }
}
