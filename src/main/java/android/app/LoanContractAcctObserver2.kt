/*
 * Feeds the three stages of a LoanContractInfo observation into viewModel.checkUserResult: onStart
 * goes through CommonUseCase.emitSuccessProcessor, onNext wraps the response in Resource.Success,
 * and onError goes through CommonUseCase.emitErrorProcessor.
 */
package android.app

import com.valdenia.dsl.presentation.loancontract.viewmodel.LoanContractAcctViewModel

class LoanContractAcctObserver2(val viewModel: LoanContractAcctViewModel) :
    BaseObserver<LoanContractInfo>() {
    override fun onStart() {
        CommonUseCase.emitSuccessProcessor(
            null,
            1,
            viewModel.checkUserResult
        )
    }

    override fun onNext(response: LoanContractInfo) {
        viewModel.checkUserResult.k(Resource.Success(response))
    }

    override fun onError(e: Throwable) {
        CommonUseCase.emitErrorProcessor(e, viewModel.checkUserResult)
    }

}
