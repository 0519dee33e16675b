package android.app

import io.reactivex.functions.Function

/** The Rx map step of the contract-info use case: the answer through LoanDetailMapperFunction. */
class LoanContractInfoResponseMapper(private val mapper: LoanContractInfoMapper) :
    Function<LoanContractInfoResponse, LoanContractInfo> {
    override fun apply(response: LoanContractInfoResponse): LoanContractInfo =
        LoanDetailMapperFunction(mapper).map(response)
}
