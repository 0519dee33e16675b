/*
 * Feeds the view model's contractResult: g wraps the LoanContract it receives in Resource.Success,
 * and onError passes the throwable to CommonUseCase.emitErrorProcessor.
 */
package android.app

import com.valdenia.dsl.presentation.loancontract.viewmodel.LoanContractAcctViewModel

class LoanContractAcctObserver(
    val viewModel: LoanContractAcctViewModel
) : ev2<LoanContract>() {
    override fun a() {
        CommonUseCase.emitSuccessProcessor(null, 1, viewModel.contractResult)
    }

    override fun g(t: LoanContract) {
        viewModel.contractResult.k(Resource.Success(t))
    }

    override fun onError(e: Throwable) {
        CommonUseCase.emitErrorProcessor(e, viewModel.contractResult)
    }
}
