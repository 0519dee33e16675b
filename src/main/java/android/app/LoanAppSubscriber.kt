package android.app

import com.valdenia.dsl.presentation.loansubmitpersonal.viewmodel.LoanAppParentViewModel

/**
 * saveResult gets Loading on start, then Success(true) on completion or the error.
 */
class LoanAppSubscriber(val viewModel: LoanAppParentViewModel) : CompletableCallback() {
  override fun onError(error: Throwable) {
    viewModel.saveResult.value = Resource.Error(error)
  }

  override fun onComplete() {
    viewModel.saveResult.value = Resource.Success(true)
  }

  override fun onStart() {
    viewModel.saveResult.value = Resource.Loading()
  }
}
