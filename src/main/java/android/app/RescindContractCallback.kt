package android.app

import com.valdenia.dsl.presentation.loancontractdetail.viewmodel.LoanContractDetailViewModel
import io.reactivex.observers.DisposableCompletableObserver

/** Posts the rescind's outcome into the contract detail's cancelResult: loading, then done or the error. */
class RescindContractCallback(private val viewModel: LoanContractDetailViewModel) : DisposableCompletableObserver() {
    override fun onStart() = viewModel.cancelResult.k(Resource.Loading())

    override fun onComplete() = viewModel.cancelResult.k(Resource.Success(Unit))

    override fun onError(e: Throwable) = viewModel.cancelResult.k(Resource.Error(e))
}
