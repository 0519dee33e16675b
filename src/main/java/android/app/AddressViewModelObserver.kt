/*
 * Maps the lifecycle of a Completable onto the view model's loadingState through its k method:
 * Loading when subscribed, Success(true) on completion, and Error carrying the throwable on
 * failure.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmitaddress.viewmodel.LoanSubmitAddressViewModel
import io.reactivex.observers.DisposableCompletableObserver

class AddressViewModelObserver(
    val viewModel: LoanSubmitAddressViewModel
) : DisposableCompletableObserver() {
    override fun onStart() {
        viewModel.loadingState.k(Resource.Loading())
    }

    override fun onComplete() {
        viewModel.loadingState.k(Resource.Success(true))
    }

    override fun onError(t: Throwable) {
        viewModel.loadingState.k(Resource.Error(t))
    }
}
