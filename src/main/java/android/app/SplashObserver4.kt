/*
 * Feeds a location-check request into SplashViewModel.locationResult: the start and error hooks go
 * through the processor helpers, and each response is stored as Resource.Success.
 */
package android.app

import com.valdenia.dsl.presentation.splash.viewmodel.SplashViewModel

class SplashObserver4(
    private val viewModel: SplashViewModel
) : BaseObserver<CheckLocationEnableResponse>() {

    override fun onStart() {
        viewModel.locationResult.emitSuccessProcessor()
    }

    override fun onNext(t: CheckLocationEnableResponse) {
        viewModel.locationResult.value = Resource.Success(t)
    }

    override fun onError(e: Throwable) {
        viewModel.locationResult.emitErrorProcessor(e)
    }

}
