/*
 * Turns the stages of a disbursement history search into Resource states on the view model's
 * searchResult. Start, success and error each write to that one state.
 */
package android.app

import com.valdenia.dsl.presentation.loansigndisbursementhistory.viewmodel.SignDisbursementHistoryViewModel

class SignDisbursementHistoryObserver(
  private val viewModel: SignDisbursementHistoryViewModel,
) : BaseObserver<SearchDisbursementResult>() {

  /**
   * Runs before the search returns and passes null data to the shared success processor.
   */
  override fun onStart() {
    CommonUseCase.emitSuccessProcessor(null, 1, viewModel.searchResult)
  }

  override fun onSuccess(response: SearchDisbursementResult) {
    viewModel.searchResult.value = Resource.Success(response)
  }

  /**
   * The shared processor writes the error to searchResult, the same state that success writes to.
   */
  override fun onError(error: Throwable) {
    CommonUseCase.emitErrorProcessor(error, viewModel.searchResult)
  }

}
