package android.app

import com.valdenia.dsl.presentation.loansigndisbursement.viewmodel.SignDisbursementViewModel

/** The disbursement reloaded in step 1, posted to the view model's resultEvent (the completion screen shows its number). */
class SignDisbursementCallback(private val viewModel: SignDisbursementViewModel) : BaseObserver<DisbursementInfoResponse>() {
    override fun onStart() {
        viewModel.resultEvent.setValue(Resource.Loading())
    }

    override fun onSuccess(t: DisbursementInfoResponse) {
        viewModel.resultEvent.setValue(Resource.Success(t))
    }

    override fun onError(e: Throwable) {
        viewModel.resultEvent.setValue(Resource.Error(e))
    }
}
