/*
 * Turns the stages of a request for the disbursement link into Resource states on the view model's
 * openIdResult. Start, success and error each write to that one state.
 */
package android.app

import com.valdenia.dsl.presentation.loansigndisbursement.viewmodel.SignDisbursementChannelViewModel

class SignDisbursementChannelObserver(
    private val viewModel: SignDisbursementChannelViewModel,
) : BaseObserver<String>() {

    /**
     * Runs before the link arrives and passes null data to the shared success processor.
     */
    override fun onStart() {
        CommonUseCase.emitSuccessProcessor(null, 1, viewModel.openIdResult)
    }

    override fun onSuccess(link: String) {
        viewModel.openIdResult.value = Resource.Success(link)
    }

    /**
     * The shared processor writes the error to openIdResult, the same state that onStart wrote to.
     */
    override fun onError(error: Throwable) {
        CommonUseCase.emitErrorProcessor(error, viewModel.openIdResult)
    }
}
