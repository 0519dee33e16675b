/*
 * Fetches one suspension request by loan type, account number and request number. The reply is
 * converted to SuspensionInfo by a mapper that is given the payment DAO.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class GetSuspendRequestUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    val repository: SuspensionRepository
) : ObservableUseCase<LoanStatusRequest, SuspensionInfo>(threadDispatcher) {

    override fun execute(params: LoanStatusRequest): Single<SuspensionInfo> {
        val mapper = SuspendRequestMapper(repository.db.paymentDao)
        return repository.api.getSuspendRequestV2(params.loanType, params.acctNo, params.requestNo).map {
            mapper.toDomain(it)
        }
    }
}
