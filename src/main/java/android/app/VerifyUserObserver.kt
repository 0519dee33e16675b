package android.app

import com.valdenia.dsl.presentation.otp.viewmodel.OtpChannelViewModel

/** Feeds the user's OTP channels to OtpChannelViewModel.verifyUserResult: loading, then the channels or the error. */
class VerifyUserObserver(private val viewModel: OtpChannelViewModel) : BaseObserver<VerifyUser>() {
    override fun onStart() {
        viewModel.verifyUserResult.k(Resource.Loading())
    }

    override fun onNext(response: VerifyUser) {
        viewModel.verifyUserResult.k(Resource.Success(response))
    }

    override fun onError(e: Throwable) {
        CommonUseCase.emitErrorProcessor(e, viewModel.verifyUserResult)
    }
}
