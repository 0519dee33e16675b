/*
 * Reports a delete operation to the view model's deleteState. It posts Loading on subscribe,
 * Success(true) on completion and Error with the throwable on failure.
 */
package android.app

import com.valdenia.dsl.presentation.requestsuspension.viewmodel.SuspensionDetailViewModel

class SuspensionDetailObserver(
  private val viewModel: SuspensionDetailViewModel,
) : DisposableObserverBase() {
  override fun onSubscribed() {
    viewModel.deleteState.setValue(Resource.Loading())
  }

  override fun onComplete() {
    viewModel.deleteState.setValue(Resource.Success(true))
  }

  override fun onError(error: Throwable) {
    viewModel.deleteState.setValue(Resource.Error(error))
  }
}
