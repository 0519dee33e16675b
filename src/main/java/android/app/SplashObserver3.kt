/*
 * Drives the splash view model's provinceDataResult: loading on start, the received lw2 list
 * passed to k as Resource.Success, and the throwable on error.
 */
package android.app

import com.valdenia.dsl.presentation.splash.viewmodel.SplashViewModel

internal class SplashObserver3(
    private val viewModel: SplashViewModel
) : BaseObserver<List<lw2>>() {

    override fun onStart() {
        viewModel.provinceDataResult.loading()
    }

    override fun onNext(response: List<lw2>) {
        viewModel.provinceDataResult.k(Resource.Success(response))
    }

    override fun onError(error: Throwable) {
        viewModel.provinceDataResult.error(error)
    }
}
