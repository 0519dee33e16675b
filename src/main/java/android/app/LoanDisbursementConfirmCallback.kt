/*
 * Mirrors one request's lifecycle into the view model's disbursementState. It sets Loading when
 * the request starts, then either Success wrapping the returned detail or Error wrapping the
 * throwable, so observers of that state see each phase in order.
 */
package android.app

import com.valdenia.dsl.presentation.loandisbursement.viewmodel.LoanDisbursementConfirmViewModel

class LoanDisbursementConfirmCallback(
    private val viewModel: LoanDisbursementConfirmViewModel
) : ResultObserver<LoanDisbursementDetail>() {
    override fun onStart() {
        viewModel.disbursementState.value = Resource.Loading()
    }

    override fun onSuccess(response: LoanDisbursementDetail) {
        viewModel.disbursementState.value = Resource.Success(response)
    }

    override fun onError(error: Throwable) {
        viewModel.disbursementState.value = Resource.Error(error)
    }
}
