package android.app

import com.valdenia.dsl.presentation.login.viewmodel.LoginViewModel

/** Feeds the log-in result to LoginViewModel.loginResult: loading first, then the tokens or the error. */
class vu4(private val viewModel: LoginViewModel) : BaseObserver<Any>() {
    override fun onStart() {
        viewModel.loginResult.k(Resource.Loading())
    }

    override fun onNext(response: Any) {
        viewModel.loginResult.k(Resource.Success(response as d33))
    }

    override fun onError(e: Throwable) {
        CommonUseCase.emitErrorProcessor(e, viewModel.loginResult)
    }
}
