package android.app

import com.valdenia.dsl.presentation.loandisbursementover.viewmodel.LoanDisbursementOverRequestViewModel

/**
 * The over-limit request's disbursement as the server holds it (getDisbursement), posted to the
 * request view model's disbursementResult: loading on subscribe, then the answer or the error.
 */
class DisbursementOpenIdObserver(private val viewModel: LoanDisbursementOverRequestViewModel) :
    ResultObserver<ApplicantInfo>() {
    override fun onStart() {
        viewModel.disbursementResult.value = Resource.Loading()
    }

    override fun onSuccess(response: ApplicantInfo) {
        viewModel.disbursementResult.value = Resource.Success(response)
    }

    override fun onError(error: Throwable) {
        viewModel.disbursementResult.value = Resource.Error(error)
    }
}
