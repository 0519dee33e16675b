package android.app

import androidx.annotation.LayoutRes
import io.reactivex.disposables.CompositeDisposable

/**
 * The relief-campaign detail's base (RegistrationFragment under the members the detail calls):
 * bindViews() fills the screen once the view exists, bindViewModel() binds the observers,
 * disposables() holds the clicks, viewModel() is the signed-in borrower; navigateNext() leaves
 * the detail, the last screen of its graph, by closing its activity.
 */
abstract class BaseDetailFragment(@LayoutRes layoutResId: Int) : RegistrationFragment(layoutResId) {
    abstract fun bindViews()

    abstract fun bindViewModel()

    override fun onViewCreated() = bindViews()

    override fun setupObservers() = bindViewModel()

    fun disposables(): CompositeDisposable = disposables

    fun viewModel(): RegistrationCustomer = customerInfo()

    fun navigateNext() = finishActivity()
}
