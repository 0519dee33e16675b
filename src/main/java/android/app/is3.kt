package android.app

import com.valdenia.dsl.presentation.forgotpin.ForgotPinConfirmPinFragment

/** Hands the PIN-creation result of the forgotten-PIN confirm screen to ForgotPinStateObserver. */
class is3(fragment: ForgotPinConfirmPinFragment) : xg<Any?> {
    private val observer = ForgotPinStateObserver(fragment)

    override fun a(t: Any?) {
        if (t is Resource<*>) observer.onChanged(t)
    }
}
