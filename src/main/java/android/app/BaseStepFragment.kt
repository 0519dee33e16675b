package android.app

import androidx.annotation.LayoutRes
import io.reactivex.disposables.CompositeDisposable

/**
 * The relief-campaign registration's step base (RegistrationFragment under the members the steps
 * call): setupView() sets the views up once the view exists, setupObservers() binds the observers,
 * compositeDisposable() holds the clicks (cleared with the view), b0() runs as the view is
 * destroyed; borrowerInfo() and loanAccount() are the signed-in borrower and the selected account;
 * m0() runs as the step comes back to the front (refreshData() reloads), a0() as it leaves it.
 */
abstract class BaseStepFragment(@LayoutRes layoutResId: Int) : RegistrationFragment(layoutResId) {
    abstract fun setupView()

    override fun onViewCreated() = setupView()

    fun compositeDisposable(): CompositeDisposable = disposables

    fun borrowerInfo(): RegistrationCustomer = customerInfo()

    fun loanAccount(): UserAccount = loanSearchInfo()

    open fun refreshData() {}

    open fun m0() {}

    open fun a0() {}

    override fun onResume() {
        super.onResume()
        m0()
    }

    override fun onPause() {
        a0()
        super.onPause()
    }

    /** Runs as the view is destroyed, before its subscriptions are cleared. */
    open fun b0() {}

    override fun onDestroyView() {
        b0()
        super.onDestroyView()
    }
}
