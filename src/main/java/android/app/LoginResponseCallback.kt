/*
 * Turns login request events into Resource values on loginResult: Loading on start, Success with
 * the token, or Error with the throwable.
 */
package android.app

import com.valdenia.dsl.presentation.login.viewmodel.LoginViewModel

class LoginResponseCallback(
    private val viewModel: LoginViewModel,
) : DisposableObserver<AuthToken>() {
    override fun onStart() = viewModel.loginResult.k(Resource.Loading())
    override fun onSuccess(response: AuthToken) = viewModel.loginResult.k(Resource.Success(response))
    override fun onError(error: Throwable) = viewModel.loginResult.k(Resource.Error(error))
}
