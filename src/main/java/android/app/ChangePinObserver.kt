package android.app

import com.valdenia.dsl.presentation.changepin.viewmodel.ChangePinViewModel

class ChangePinObserver(val viewModel: ChangePinViewModel) : DisposableObserverBase() {
    override fun onSubscribed() {
        emitSuccessProcessor(null, 1, viewModel.pinVerifyResult)
    }

    /**
     * Completion carries no value, so success is reported as true.
     */
    override fun onComplete() {
        viewModel.pinVerifyResult.publish(Resource.Success(true))
    }

    override fun onError(e: Throwable) {
        emitErrorProcessor(e, viewModel.pinVerifyResult)
    }
}
