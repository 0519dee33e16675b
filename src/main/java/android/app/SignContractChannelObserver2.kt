/*
 * Routes the String link from a request into viewModel.dgaState: onStart calls
 * emitSuccessProcessor, success stores Resource.Success with the link, and errors go to
 * emitErrorProcessor.
 */
package android.app

import com.valdenia.dsl.presentation.loansigncontract.viewmodel.SignContractChannelViewModel

class SignContractChannelObserver2(val viewModel: SignContractChannelViewModel) :
    BaseObserver<String>() {

    override fun onStart() {
        emitSuccessProcessor<String>(viewModel.dgaState)
    }

    override fun onSuccess(link: String) {
        viewModel.dgaState.value = Resource.Success(link)
    }

    override fun onError(error: Throwable) {
        emitErrorProcessor<String>(error, viewModel.dgaState)
    }
}
