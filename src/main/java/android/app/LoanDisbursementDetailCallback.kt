/*
 * Mirrors a request into the detail view model's detailState. Each callback replaces the state:
 * Loading on start, then Success wrapping the response or Error wrapping the throwable.
 */
package android.app

import com.valdenia.dsl.presentation.loandisbursementdetail.viewmodel.LoanDisbursementDetailViewModel

class LoanDisbursementDetailCallback(
    private val viewModel: LoanDisbursementDetailViewModel
) : ResultObserver<dz2>() {
    override fun onStart() {
        viewModel.detailState.value = Resource.Loading()
    }

    override fun onSuccess(response: dz2) {
        viewModel.detailState.value = Resource.Success(response)
    }

    override fun onError(error: Throwable) {
        viewModel.detailState.value = Resource.Error(error)
    }
}
