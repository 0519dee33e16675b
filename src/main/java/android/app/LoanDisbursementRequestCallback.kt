/*
 * Writes each stage of an ApplicantInfo request into the view model's disbursementState: Loading
 * on start, then Success carrying the response or Error carrying the throwable.
 */
package android.app

import com.valdenia.dsl.presentation.loandisbursement.viewmodel.LoanDisbursementRequestViewModel

class LoanDisbursementRequestCallback(private val viewModel: LoanDisbursementRequestViewModel) :
    ResultObserver<ApplicantInfo>() {
    override fun onStart() {
        viewModel.disbursementState.value = Resource.Loading()
    }

    override fun onSuccess(response: ApplicantInfo) {
        viewModel.disbursementState.value = Resource.Success(response)
    }

    override fun onError(error: Throwable) {
        viewModel.disbursementState.value = Resource.Error(error)
    }

}
