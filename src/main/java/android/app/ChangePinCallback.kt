/*
 * Forwards each stage of the PIN request to the view model's pinCreationResult through k. The
 * start becomes Resource.Loading, a reply becomes Success with the OtpResponse, and a failure
 * becomes Error with the throwable.
 */
package android.app

import com.valdenia.dsl.presentation.changepin.viewmodel.ChangePinViewModel

class ChangePinCallback(val viewModel: ChangePinViewModel) : BaseObserver<OtpResponse>() {
    override fun onStart() {
        viewModel.pinCreationResult.k(Resource.Loading())
    }

    override fun onSuccess(t: OtpResponse) {
        viewModel.pinCreationResult.k(Resource.Success(t))
    }

    override fun onError(e: Throwable) {
        viewModel.pinCreationResult.k(Resource.Error(e))
    }
}
