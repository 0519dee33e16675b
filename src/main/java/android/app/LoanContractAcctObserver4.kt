/*
 * Routes each stage of a Completable save into the view model's saveRecAcctResult: onStart goes
 * through emitSuccessProcessor, completion as Resource.Success(true) is passed to k, and errors go
 * through emitErrorProcessor.
 */
package android.app

import com.valdenia.dsl.presentation.loancontract.viewmodel.LoanContractAcctViewModel
import io.reactivex.observers.DisposableCompletableObserver

class LoanContractAcctObserver4(
    val viewModel: LoanContractAcctViewModel
) : DisposableCompletableObserver() {

    override fun onStart() {
        CommonUseCase.emitSuccessProcessor(null, 1, viewModel.saveRecAcctResult)
    }

    override fun onComplete() {
        viewModel.saveRecAcctResult.k(Resource.Success(true))
    }

    override fun onError(e: Throwable) {
        CommonUseCase.emitErrorProcessor(e, viewModel.saveRecAcctResult)
    }
}
