package android.app

import com.valdenia.dsl.presentation.logincreatepin.LoginConfirmPinFragment

/** Hands the PIN-creation result of the confirm screen to LoginConfirmPinObserver. */
class av4(fragment: LoginConfirmPinFragment) : xg<Any?> {
    private val observer = LoginConfirmPinObserver(fragment)

    override fun a(t: Any?) = observer.onChanged(t)
}
