/*
 * Reacts to the state of a forgot-PIN request on the login fragment. It shows loading while the
 * request is pending. On success or error it hides loading, clears loanState and navigates to
 * forgot-password.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toForgotPassword
import com.valdenia.dsl.presentation.forgotpin.ForgotPinLoginFragment

class ForgotPinStateObserver2(private val fragment: ForgotPinLoginFragment) : Observer<Resource<Response>> {
    override fun onStateChanged(state: Resource<Response>) {
        when (state) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                fragment.dismissLoading()
                fragment.loanState.clear()
                fragment.toForgotPassword()
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                fragment.loanState.clear()
                fragment.toForgotPassword()
            }
        }
    }
}
