package android.app

import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable

/**
 * The base of the PIN log-in (PinEntryFragment): observeViewModel() binds the result,
 * setupViews(view) sets the screen up once the PIN field is ready, onPinComplete() gets the digits
 * typed so far, navigateToLogin() runs on the close icon.
 */
@AndroidEntryPoint
abstract class PinBaseFragment : PinEntryFragment() {
    val compositeDisposable = CompositeDisposable()

    /** What is kept about the user logging in. */
    val loanState: LoanState get() = LoanState(getLoanState())

    abstract fun setupViews(view: View)
    abstract fun onPinComplete(value: String)
    abstract fun observeViewModel()

    open fun navigateToLogin() {}

    override fun setupViews() = observeViewModel()

    override fun onPinViewReady(view: View) = setupViews(view)

    override fun onPinChanged(pin: String) = onPinComplete(pin)

    override fun onCloseClicked() = navigateToLogin()

    override fun initViews() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }
}
