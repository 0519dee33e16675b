/*
 * Fetches loan contract info for the value in param.param and maps the response to LoanDetailInfo
 * through a LoanContractInfoResponseMapper, which wraps a LoanContractInfoMapper built anew on
 * each call.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class GetLoanContractInfoUseCase @Inject constructor(
    scheduler: ThreadDispatcher,
    private val repository: ContractApiHolder
) : ObservableUseCase<SingleParam, LoanDetailInfo>(scheduler) {
    override fun execute(param: SingleParam): Single<LoanDetailInfo> {
        val mapper = LoanContractInfoMapper()
        return repository.api.getLoanContractInfo(param.param).map(LoanContractInfoResponseMapper(mapper))
    }
}
