package android.app

import android.view.View
import androidx.annotation.IdRes
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController

/**
 * The PIN-entry screens' base (PinEntryFragment) under its short member names: j1() binds the
 * observers, G1() sets the screen up once the PIN field is ready, E1() gets the digits typed so
 * far, F1() runs on the close or back icon; D1() hands out the views, k1() goes back a screen.
 */
abstract class bv4 : PinEntryFragment() {
    abstract fun j1()
    abstract fun G1(view: View)
    abstract fun E1(value: String)
    abstract fun F1()

    override fun setupViews() = j1()

    override fun onPinViewReady(view: View) = G1(view)

    override fun onPinChanged(pin: String) = E1(pin)

    override fun onCloseClicked() = F1()

    override fun initViews() {}

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    /** What is kept about the user logging in. */
    val loanState: LoanState get() = LoanState(getLoanState())

    fun D1(): PinViews = PinViews(binding)

    fun k1() {
        findNavController().popBackStack()
    }

    fun I(resId: Int): String = getString(resId)

    fun e1(@IdRes actionId: Int) = navigateTo(actionId)

    /** Closes the screen's activity. */
    fun P0() = finishActivity()

    /** Shows the activity's toolbar over the screen. */
    fun b1() = showToolbar()

    /** The owner the screen's observers are tied to: the view's lifecycle. */
    fun K(): LifecycleOwner = viewLifecycleOwner
}
