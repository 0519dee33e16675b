/*
 * Turns the stages of a request for the sign-contract link into Resource states on the view
 * model's openIdState. Start, success and error each write to that one state.
 */
package android.app

import com.valdenia.dsl.presentation.loansigncontract.viewmodel.SignContractChannelViewModel

class SignContractChannelObserver(
    private val viewModel: SignContractChannelViewModel,
) : BaseObserver<String>() {

    /**
     * Runs before any result and passes null data to the shared success processor.
     */
    override fun onStart() {
        CommonUseCase.emitSuccessProcessor(null, 1, viewModel.openIdState)
    }

    override fun onSuccess(linkDGA: String) {
        viewModel.openIdState.value = Resource.Success(linkDGA)
    }

    /**
     * The shared processor writes the error to the same state that onStart wrote to.
     */
    override fun onError(error: Throwable) {
        CommonUseCase.emitErrorProcessor(error, viewModel.openIdState)
    }
}
