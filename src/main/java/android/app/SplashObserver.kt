/*
 * Turns the stages of the splash request for a signature string into Resource states on the view
 * model's signatureResult.
 */
package android.app

import com.valdenia.dsl.presentation.splash.viewmodel.SplashViewModel

class SplashObserver(
    private val viewModel: SplashViewModel,
) : BaseObserver<String>() {

    /**
     * Runs before the signature arrives and passes null data to the shared success processor.
     */
    override fun onStart() {
        CommonUseCase.emitSuccessProcessor(null, 1, viewModel.signatureResult)
    }

    override fun onSuccess(response: String) {
        viewModel.signatureResult.value = Resource.Success(response)
    }

    /**
     * The shared processor writes the error to the same signatureResult state.
     */
    override fun onError(error: Throwable) {
        CommonUseCase.emitErrorProcessor(error, viewModel.signatureResult)
    }
}
