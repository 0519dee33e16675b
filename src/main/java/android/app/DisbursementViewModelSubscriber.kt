package android.app

import com.valdenia.dsl.presentation.loandisbursement.viewmodel.LoanDisbursementViewModel

/**
 * This mirrors the request lifecycle into isLoading: loading, then success or error.
 */
class DisbursementViewModelSubscriber(private val viewModel: LoanDisbursementViewModel) : DisposableObserverBase() {

	override fun onSubscribed() {
		viewModel.isLoading.emitLoading()
	}

	override fun onComplete() {
		viewModel.isLoading.emitSuccess(true)
	}

	override fun onError(e: Throwable) {
		viewModel.isLoading.emitError(e)
	}
}
