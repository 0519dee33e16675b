package android.app

import android.view.View
import androidx.annotation.IdRes

/**
 * The PIN-entry screens' base (PinEntryFragment) under the names the change-PIN screens use:
 * setupViews(view) once the PIN field is ready, onPinEntered() gets the digits typed so far,
 * onCloseAction() runs on the close icon, navigate() follows an action.
 */
abstract class PinCreateBaseFragment : PinEntryFragment() {
    abstract fun setupViews(view: View)
    abstract fun onPinEntered(pin: String)
    abstract fun onCloseAction()

    override fun setupViews() {}

    override fun onPinViewReady(view: View) = setupViews(view)

    override fun onPinChanged(pin: String) = onPinEntered(pin)

    override fun onCloseClicked() = onCloseAction()

    override fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    fun navigate(@IdRes actionId: Int) = navigateTo(actionId)
}
