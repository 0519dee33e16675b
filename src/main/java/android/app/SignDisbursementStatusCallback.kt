package android.app

import com.valdenia.dsl.presentation.loansigndisbursement.viewmodel.SignDisbursementStatusViewModel

/** Posts the signer's status into statusResult: loading, then the status or the error. */
class SignDisbursementStatusCallback(private val viewModel: SignDisbursementStatusViewModel) : BaseObserver<DisbursementPersonStatusResponse>() {
    override fun onStart() {
        viewModel.statusResult.k(Resource.Loading())
    }

    override fun onSuccess(t: DisbursementPersonStatusResponse) {
        viewModel.statusResult.k(Resource.Success(t))
    }

    override fun onError(e: Throwable) {
        viewModel.statusResult.k(Resource.Error(e))
    }
}
