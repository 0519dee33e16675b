/*
 * Routes login outcomes to the SplashViewModel's loginResult: a() calls emitSuccessProcessor, g()
 * stores Resource.Success holding the response, and onError forwards the error.
 */
package android.app

import com.valdenia.dsl.presentation.splash.viewmodel.SplashViewModel

class SplashViewModelCallback(
    val viewModel: SplashViewModel
) : ev2<String>() {
    override fun a() {
        viewModel.loginResult.emitSuccessProcessor()
    }

    override fun g(response: String) {
        viewModel.loginResult.value = Resource.Success(response)
    }

    override fun onError(error: Throwable) {
        error.emitErrorProcessor(viewModel.loginResult)
    }
}
