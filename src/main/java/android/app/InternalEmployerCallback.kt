/*
 * Forwards an InstallmentResult request's lifecycle into viewModel.receiptState. onStart calls
 * CommonUtils.emitSuccessProcessor with a null payload, onNext wraps the response in
 * Resource.Success, and onError passes the throwable to emitErrorProcessor.
 */
package android.app

import com.valdenia.dsl.presentation.internal.internalemployer.viewmodel.InternalEmployerViewModel

class InternalEmployerCallback(val viewModel: InternalEmployerViewModel) :
        BaseObserver<InstallmentResult>() {
    override fun onStart() {
        CommonUtils.emitSuccessProcessor(null, 1, viewModel.receiptState)
    }

    override fun onNext(response: InstallmentResult) {
        viewModel.receiptState.k(Resource.Success(response))
    }

    override fun onError(e: Throwable) {
        CommonUtils.emitErrorProcessor(e, viewModel.receiptState)
    }
}
