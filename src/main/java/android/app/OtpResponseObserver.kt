/*
 * Feeds a resend-OTP call's lifecycle into resendOtpResult: loading at start, Resource.Success
 * with the response, and errors through CommonUseCase.
 */
package android.app

import com.valdenia.dsl.presentation.otp.viewmodel.OtpViewModel

class OtpResponseObserver(private val viewModel: OtpViewModel) : ResultObserver<OtpResponse>() {

    override fun onStart() {
        CommonUseCase.postLoading(null, 1, viewModel.resendOtpResult)
    }

    override fun onSuccess(response: OtpResponse) {
        viewModel.resendOtpResult.setValue(Resource.Success(response))
    }

    override fun onError(error: Throwable) {
        CommonUseCase.postError(error, viewModel.resendOtpResult)
    }

}
