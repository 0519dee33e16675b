/*
 * Result observer that mirrors a cancel-disbursement call into the view model's cancelState. It
 * sets Loading on start, then Success with the CancelDisbursement or Error with the throwable.
 */
package android.app

import com.valdenia.dsl.presentation.loandisbursementdetail.viewmodel.LoanDisbursementDetailViewModel

class LoanDisbursementDetailObserver3(
    val loanDisbursementDetailViewModel: LoanDisbursementDetailViewModel
): ResultObserver<CancelDisbursement>() {
    override fun onStart() {
        loanDisbursementDetailViewModel.cancelState.value = Resource.Loading()
    }

    override fun onSuccess(response: CancelDisbursement) {
        loanDisbursementDetailViewModel.cancelState.value = Resource.Success(response)
    }

    override fun onError(e: Throwable) {
        loanDisbursementDetailViewModel.cancelState.value = Resource.Error(e)
    }
}
