package android.app

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import io.reactivex.disposables.CompositeDisposable

/**
 * The registration screens' base (BaseFragment under the members they call): onViewCreated() sets
 * the views up, observeViewModel()/setupObservers() bind the observers, disposables holds the
 * clicks; customerInfo() is the signed-in user, loanSearchInfo() the selected account;
 * sessionManager(), tokenStore() and countDownSession the session, stored tokens and idle timer.
 */
abstract class RegistrationFragment(@LayoutRes layoutResId: Int) : BaseFragment(layoutResId) {
    val disposables = CompositeDisposable()

    open fun onViewCreated() {}

    open fun observeViewModel() {}

    open fun setupObservers() {}

    override fun setupViews() = onViewCreated()

    override fun loadData() {
        observeViewModel()
        setupObservers()
    }

    override fun initViews() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    fun customerInfo(): RegistrationCustomer = RegistrationCustomer(getUserProfile())

    fun loanSearchInfo(): UserAccount = getUserAccount()

    fun sessionManager(): SessionManager = SessionManager(mainViewModel.getSession())

    fun tokenStore(): TokenStore = TokenStore(getLoanState())

    val countDownSession: SessionTimer get() = injectedViewModelFactory

    fun navigate(@IdRes destinationId: Int) = navigateTo(destinationId)

    /** Back on a screen kept under the next one: its views and observers are still in place. */
    open fun resumeFragment() {}

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
