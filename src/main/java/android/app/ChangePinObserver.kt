package android.app

import com.valdenia.dsl.presentation.changepin.viewmodel.ChangePinViewModel

class ChangePinObserver(val viewModel: ChangePinViewModel) : BaseObserver<Boolean>() {
    override fun onStart() {
        emitSuccessProcessor(viewModel.pinVerifyResult)
    }

    /**
     * The call carries no value, so success is reported as true.
     */
    override fun onNext(response: Boolean) {
        viewModel.pinVerifyResult.publish(Resource.Success(true))
    }

    override fun onError(e: Throwable) {
        emitErrorProcessor(e, viewModel.pinVerifyResult)
    }
}
