/*
 * Feeds the change-password call into the view model's changePasswordResult. onStart hands it to
 * emitSuccessSubject, each OtpResponse becomes Resource.Success, and errors go through
 * emitErrorSubject.
 */
package android.app

import com.valdenia.dsl.presentation.changepassword.viewmodel.ChangePasswordViewModel

class ChangePasswordSubscriber(
    private val viewModel: ChangePasswordViewModel
) : BaseObserver<OtpResponse>() {

    override fun onStart() {
        emitSuccessSubject(viewModel.changePasswordResult)
    }

    override fun onNext(result: OtpResponse) {
        viewModel.changePasswordResult.value = Resource.Success(result)
    }

    override fun onError(e: Throwable) {
        emitErrorSubject(e, viewModel.changePasswordResult)
    }

}
