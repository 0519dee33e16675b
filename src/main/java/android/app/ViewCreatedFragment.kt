package android.app

import android.view.View
import androidx.annotation.LayoutRes
import io.reactivex.disposables.CompositeDisposable

/**
 * The base of the adjustment detail screen (BaseFragment under the names it calls): onViewCreated()
 * sets up the views, setupObservers() binds the observers; compositeDisposable holds the view's
 * subscriptions; getAccountInfo() and userAccount are the selected account.
 */
abstract class ViewCreatedFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {

    val compositeDisposable = CompositeDisposable()

    abstract fun onViewCreated()
    abstract fun setupObservers()

    override fun setupViews() = onViewCreated()

    override fun loadData() = setupObservers()

    override fun initViews() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    /** The selected loan account. */
    fun getAccountInfo(): UserAccount = getUserAccount()

    /** The selected loan account (getUserAccount). */
    val userAccount: UserAccount
        @JvmName("selectedUserAccount") get() = getUserAccount()

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }
}
