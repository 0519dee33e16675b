/*
 * Turns the stages of a contract history search into Resource states on the view model's
 * searchResults. Start, success and error each write to that one state.
 */
package android.app

import com.valdenia.dsl.presentation.loansigncontracthistory.viewmodel.SignContractHistoryViewModel

class SignContractHistoryObserver(
    private val viewModel: SignContractHistoryViewModel,
) : BaseObserver<LoanContractPage>() {

    /**
     * Runs before the page arrives and passes null data to the shared success processor.
     */
    override fun onStart() {
        CommonUseCase.emitSuccessProcessor(null, 1, viewModel.searchResults)
    }

    override fun onSuccess(response: LoanContractPage) {
        viewModel.searchResults.value = Resource.Success(response)
    }

    /**
     * The shared processor writes the error to the same state, so the UI watches only one value.
     */
    override fun onError(error: Throwable) {
        CommonUseCase.emitErrorProcessor(error, viewModel.searchResults)
    }

}
