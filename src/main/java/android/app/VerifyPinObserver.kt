/*
 * Publishes the state of a PIN verification call to VerifyPinViewModel.verifyPinState through i():
 * Loading from a(), Success with the OtpResponse from g(), and Error wrapping the throwable from
 * onError.
 */
package android.app

import com.valdenia.dsl.presentation.pin.viewmodel.VerifyPinViewModel

class VerifyPinObserver(
    private val viewModel: VerifyPinViewModel
): ev2<OtpResponse>()  {
    override fun a() {
        viewModel.verifyPinState.i(Resource.Loading())
    }
    override fun g(t: OtpResponse) {
        viewModel.verifyPinState.i(Resource.Success(t))
    }
    override fun onError(e: Throwable) {
        viewModel.verifyPinState.i(Resource.Error(e))
    }
}
