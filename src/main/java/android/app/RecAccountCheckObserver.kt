package android.app

import com.valdenia.dsl.presentation.loancontract.viewmodel.LoanContractAcctViewModel

/** Posts the receiving-account check's start, answer and error to the view model's addResult. */
class RecAccountCheckObserver(private val viewModel: LoanContractAcctViewModel) : BaseObserver<UserRecAccount>() {
    override fun onStart() = CommonUseCase.emitSuccessProcessor(null, 1, viewModel.addResult)

    override fun onNext(response: UserRecAccount) {
        viewModel.addResult.value = Resource.Success(response)
    }

    override fun onError(e: Throwable) = CommonUseCase.emitErrorProcessor(e, viewModel.addResult)
}
