/*
 * Reports a completion-only operation into the view model's userInfoState. Subscribing calls
 * emitSuccessProcessor, completion passes Resource.Success(true) to k, and a failure hands its
 * throwable to emitErrorProcessor.
 */
package android.app

import com.valdenia.dsl.presentation.edituserinfo.viewmodel.EditUserInfoViewModel

class EditUserInfoCallback(
    private val viewModel: EditUserInfoViewModel
) : DisposableObserverBase() {
    override fun onSubscribed() {
        viewModel.userInfoState.emitSuccessProcessor()
    }

    override fun onComplete() {
        viewModel.userInfoState.k(Resource.Success(true))
    }

    override fun onError(e: Throwable) {
        viewModel.userInfoState.emitErrorProcessor(e)
    }
}
