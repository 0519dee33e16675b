package android.app

import com.valdenia.dsl.presentation.otp.viewmodel.OtpViewModel

/** Feeds the answer to an entered OTP to OtpViewModel.resendOtpResult: loading, then the token or the error. */
class OtpVerifyObserver(private val viewModel: OtpViewModel) : BaseObserver<OtpResponse>() {
    override fun onStart() {
        viewModel.resendOtpResult.k(Resource.Loading())
    }

    override fun onNext(response: OtpResponse) {
        viewModel.resendOtpResult.k(Resource.Success(response))
    }

    override fun onError(e: Throwable) {
        CommonUseCase.emitErrorProcessor(e, viewModel.resendOtpResult)
    }
}
