/*
 * Requests restructure history for a loan account and maps the reply to a list of HistoryInfo.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class RestructureApplicationUseCase @Inject constructor(
    scheduler: ThreadDispatcher,
    private val repository: DmsCommonRepository
) : ObservableUseCase<LoanParam, List<HistoryInfo>>(scheduler) {
    override fun execute(param: LoanParam): Single<List<HistoryInfo>> {
        val mapper = RestructureAppMapper()
        // param.acctNo fills the request's accNo field, and the response mapper's apply is passed
        // to map as a method reference.
        return repository.api.restructureApplication(RestructureAppRequest(
            loanType = param.loanType,
            accNo = param.acctNo
        )).map(RestructureAppResponseMapper(mapper)::apply)
    }
}
