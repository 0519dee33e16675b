package android.app

import com.valdenia.dsl.presentation.loancontract.viewmodel.LoanContractAcctViewModel

class LoanContractAcctObserver4(
    val viewModel: LoanContractAcctViewModel
) : DisposableObserverBase() {

    override fun onStart() {
        ViewTextHelper.emitSuccessProcessor(null, 1, viewModel.saveRecAcctResult)
    }

    override fun onComplete() {
        // Completion carries no value, so success is reported as true.
        viewModel.saveRecAcctResult.k(Resource.Success(true))
    }

    override fun onError(e: Throwable) {
        // Errors share the success stream.
        ViewTextHelper.emitErrorProcessor(e, viewModel.saveRecAcctResult)
    }
}
