/*
 * Reports a save call into viewModel.saveResult: the shared CommonUseCase helpers handle
 * subscription and error, and completion sets Success(true).
 */
package android.app

import com.valdenia.dsl.presentation.loancontract.viewmodel.LoanContractGuarantorViewModel

class LoanContractGuarantorObserver(viewModel: LoanContractGuarantorViewModel) :
    CompletableCallback() {

    val viewModel = viewModel

    override fun onSubscribed() {
        CommonUseCase.emitSuccessProcessor(null, 1, viewModel.saveResult)
    }

    override fun onComplete() {
        viewModel.saveResult.setValue(Resource.Success(true))
    }

    override fun onError(throwable: Throwable) {
        CommonUseCase.emitErrorProcessor(throwable, viewModel.saveResult)
    }
}
