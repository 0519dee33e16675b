/*
 * Feeds a transaction-history request into the view model's receiptState. The start is passed to
 * emitSuccessProcessor, each result is posted as Success, and errors go to emitErrorProcessor.
 */
package android.app

import com.valdenia.dsl.presentation.paymenthistory.viewmodel.TransactionHistoryViewModel

class TransactionHistoryObserver(private val viewModel: TransactionHistoryViewModel) :
    BaseObserver<TransactionHistory>() {
  override fun onStart() {
    emitSuccessProcessor(viewModel.receiptState)
  }

  override fun onNext(response: TransactionHistory) {
    viewModel.receiptState.postValue(Resource.Success(response))
  }

  override fun onError(error: Throwable) {
    emitErrorProcessor(error, viewModel.receiptState)
  }
}
