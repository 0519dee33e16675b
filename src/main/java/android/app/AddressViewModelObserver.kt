package android.app

import com.valdenia.dsl.presentation.loansubmitaddress.viewmodel.LoanSubmitAddressViewModel

class AddressViewModelObserver(
    val viewModel: LoanSubmitAddressViewModel
) : DisposableObserverBase() {
    /**
     * Runs on subscribe, before the request completes or fails.
     */
    override fun onSubscribed() {
        ViewTextHelper.emitSuccessProcessor(null, 1, viewModel.loadingState)
    }

    override fun onComplete() {
        // Completion carries no value, so success is reported as true.
        viewModel.loadingState.k(Resource.Success(true))
    }

    override fun onError(t: Throwable) {
        ViewTextHelper.emitErrorProcessor(t, viewModel.loadingState)
    }
}
