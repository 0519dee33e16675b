package android.app

import com.valdenia.dsl.presentation.loancontract.viewmodel.LoanContractGuarantorViewModel

/** Posts the guarantor step's contract fetch into viewModel.contractResult: loading, the contract, or the error. */
class GetContractCallback(private val viewModel: LoanContractGuarantorViewModel) : ev2<LoanContractInfo>() {
    override fun a() = CommonUseCase.emitSuccessProcessor(null, 1, viewModel.contractResult)

    override fun g(response: LoanContractInfo) {
        viewModel.contractResult.k(Resource.Success(response))
    }

    override fun onError(e: Throwable) = CommonUseCase.emitErrorProcessor(e, viewModel.contractResult)
}
