/*
 * Feeds the outcome of submitting a loan contract into submitResult: an emitted contract becomes
 * Resource.Success, an error goes to emitErrorProcessor, and a() calls emitSuccessProcessor.
 */
package android.app

import com.valdenia.dsl.presentation.loancontract.viewmodel.LoanContractConfirmViewModel

class LoanContractConfirmObserver2(private val viewModel: LoanContractConfirmViewModel):
    ev2<LoanContract>() {

    override fun a() {
        viewModel.submitResult.emitSuccessProcessor()
    }

    override fun g(t: LoanContract) {
        viewModel.submitResult.value = Resource.Success(t)
    }

    override fun onError(e: Throwable) {
        viewModel.submitResult.emitErrorProcessor(e)
    }

}
