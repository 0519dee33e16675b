/*
 * Maps an auth-token request's callbacks onto the login view model's events: a() posts Loading, g
 * posts the token as Success, onError posts Error.
 */
package android.app

import com.valdenia.dsl.presentation.internal.internallogin.viewmodel.InternalLoginViewModel

class InternalLoginObserver(
    val viewModel: InternalLoginViewModel
) : ev2<AuthToken>() {
    override fun a() {
        viewModel.events.value = Resource.Loading()
    }

    override fun g(response: AuthToken) {
        viewModel.events.value = Resource.Success(response)
    }

    override fun onError(error: Throwable) {
        viewModel.events.value = Resource.Error(error)
    }
}
