package android.app

import com.valdenia.dsl.presentation.login.viewmodel.LoginWithPinViewModel

/** Feeds the PIN log-in to LoginWithPinViewModel.loginResult: loading, then the tokens or the error. */
class LoginPinResultConsumer(private val viewModel: LoginWithPinViewModel) : BaseObserver<AuthToken>() {
    override fun onStart() {
        viewModel.loginResult.k(Resource.Loading())
    }

    override fun onNext(response: AuthToken) {
        viewModel.loginResult.k(Resource.Success(response))
    }

    override fun onError(e: Throwable) {
        CommonUseCase.emitErrorProcessor(e, viewModel.loginResult)
    }
}
