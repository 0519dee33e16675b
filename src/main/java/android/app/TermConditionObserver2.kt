/*
 * Bridges an accept-terms CompletableCallback into acceptTermConditionState. Start, completion and
 * error each emit to that state, and completion pushes Success(true) through k.
 */
package android.app

import com.valdenia.dsl.presentation.termcondition.viewmodel.TermConditionViewModel

class TermConditionObserver2(
  private val viewModel: TermConditionViewModel,
) : CompletableCallback() {
  override fun onStart() {
    // Subscribing emits through emitSuccessProcessor with null data; only completion pushes Success(true).
    viewModel.acceptTermConditionState.emitSuccessProcessor(null)
  }

  override fun onComplete() {
    viewModel.acceptTermConditionState.k(Resource.Success(true))
  }

  override fun onError(error: Throwable) {
    viewModel.acceptTermConditionState.emitErrorProcessor(error)
  }
}
