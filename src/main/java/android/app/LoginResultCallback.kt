/*
 * Observer that reports certificate generation to the view model's certificateResult: start and
 * error are emitted through OutlineUtils helpers, and a successful GenerateCertificate is
 * published wrapped in Resource.Success.
 */
package android.app

import com.valdenia.dsl.presentation.login.viewmodel.LoginViewModel

class LoginResultCallback(val viewModel: LoginViewModel) :
    BaseObserver<GenerateCertificate>() {
    override fun onStart() {
        viewModel.apply {
            OutlineUtils.emitSuccessProcessor(null, 1, certificateResult)
        }
    }

    override fun onSuccess(result: GenerateCertificate) {
        viewModel.certificateResult.publish(Resource.Success(result))
    }

    override fun onError(error: Throwable) {
        viewModel.apply {
            OutlineUtils.emitErrorProcessor(error, certificateResult)
        }
    }
}
