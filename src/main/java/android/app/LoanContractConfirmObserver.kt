/*
 * Feeds the results of a ContractInfo stream into the view model's contractResult, using Outlines
 * for the no-item and error cases.
 */
package android.app

import com.valdenia.dsl.presentation.loancontract.viewmodel.LoanContractConfirmViewModel

class LoanContractConfirmObserver(
    val viewModel: LoanContractConfirmViewModel
) : ev2<ContractInfo>() {
    /**
     * Takes no item and passes null, 1 and contractResult to Outlines.emitSuccessProcessor.
     */
    override fun a() {
        Outlines.emitSuccessProcessor(null, 1, viewModel.contractResult)
    }

    override fun onError(e: Throwable) {
        Outlines.emitErrorProcessor(e, viewModel.contractResult)
    }

    /**
     * Each ContractInfo is wrapped in Resource.Success.
     */
    override fun g(t: ContractInfo) {
        viewModel.contractResult.k(Resource.Success(t))
    }
}
