/*
 * Forwards each stage of a verify-user request into the view model's verifyUserResult. Start and
 * error go through the shared processor helpers, while success wraps the response in
 * Resource.Success.
 */
package android.app

import com.valdenia.dsl.presentation.otp.viewmodel.OtpChannelViewModel

class OtpChannelCallback(
    private val viewModel: OtpChannelViewModel
) : BaseObserver<VerifyUser>() {

    override fun onStart() {
        CommonHelpers.emitSuccessProcessor(null, 1, viewModel.verifyUserResult)
    }

    override fun onSuccess(response: VerifyUser) {
        viewModel.verifyUserResult.k(Resource.Success(response))
    }

    override fun onError(error: Throwable) {
        CommonHelpers.emitErrorProcessor(error, viewModel.verifyUserResult)
    }
}
