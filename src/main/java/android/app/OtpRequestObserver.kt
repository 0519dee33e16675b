/*
 * Forwards the progress of an OTP verification request to OtpViewModel.verifyOtpResult: a() posts
 * Loading, g() posts Success with the received RequestOtpVerify, and onError passes the throwable
 * on.
 */
package android.app

import com.valdenia.dsl.presentation.otp.viewmodel.OtpViewModel

class OtpRequestObserver(
    private val viewModel: OtpViewModel
): ev2<RequestOtpVerify>()  {
    override fun a() {
        viewModel.verifyOtpResult.k(Resource.Loading())
    }
    override fun g(t: RequestOtpVerify) {
        viewModel.verifyOtpResult.k(Resource.Success(t))
    }
    /**
     * Errors go through emitErrorProcessor instead of being wrapped directly in Resource.Error.
     */
    override fun onError(e: Throwable) {
        viewModel.verifyOtpResult.emitErrorProcessor(e)
    }
}
