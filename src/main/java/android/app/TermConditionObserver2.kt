package android.app

import com.valdenia.dsl.presentation.termcondition.viewmodel.TermConditionViewModel

class TermConditionObserver2(
  private val viewModel: TermConditionViewModel,
) : DisposableObserverBase() {
  override fun onSubscribed() {
    // Subscribing emits through emitSuccess with null data; only completion pushes Success(true).
    viewModel.acceptTermConditionState.emitSuccess(null)
  }

  override fun onComplete() {
    viewModel.acceptTermConditionState.onNext(Resource.Success(true))
  }

  override fun onError(error: Throwable) {
    viewModel.acceptTermConditionState.emitError(error)
  }
}
