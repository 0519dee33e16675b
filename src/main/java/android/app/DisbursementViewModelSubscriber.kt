/*
 * Relays a completable's lifecycle to the view model's isLoading holder: loading on subscribe,
 * Resource.Success(true) on completion, and the throwable on error.
 */
package android.app

import com.valdenia.dsl.presentation.loandisbursement.viewmodel.LoanDisbursementViewModel

class DisbursementViewModelSubscriber(private val viewModel: LoanDisbursementViewModel) : io.reactivex.observers.DisposableCompletableObserver() {

	override fun onStart() {
		viewModel.isLoading.emitLoading()
	}

	override fun onComplete() {
		viewModel.isLoading.k(Resource.Success(true))
	}

	override fun onError(e: Throwable) {
		viewModel.isLoading.emitErrorProcessor(e)
	}
}
