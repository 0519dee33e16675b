/*
 * Routes the gw2 list from a request into viewModel.masterDataResult: onStart calls
 * emitSuccessProcessor, success stores Resource.Success, and errors go to emitErrorProcessor.
 */
package android.app

import com.valdenia.dsl.presentation.splash.viewmodel.SplashViewModel

class SplashObserver2(val viewModel: SplashViewModel) : BaseObserver<List<gw2>>() {

    override fun onStart() {
        emitSuccessProcessor<List<gw2>>(viewModel.masterDataResult)
    }

    override fun onSuccess(response: List<gw2>) {
        viewModel.masterDataResult.value = Resource.Success(response)
    }

    override fun onError(error: Throwable) {
        emitErrorProcessor(error, viewModel.masterDataResult)
    }
}
