package android.app

import com.valdenia.dsl.presentation.loansubmitpersonal.viewmodel.LoanAppParentViewModel

/**
 * saveResult gets the success processor on subscribe, then Success(true) on completion or the
 * error.
 */
class LoanAppSubscriber(val viewModel: LoanAppParentViewModel) : DisposableObserverBase<Any>() {
  override fun onError(error: Throwable) {
    viewModel.saveResult.emitErrorProcessor(error)
  }

  override fun onComplete() {
    viewModel.saveResult.setValue(Resource.Success(true))
  }

  override fun onSubscribed() {
    viewModel.saveResult.emitSuccessProcessor()
  }
}
