/*
 * Updates a suspension request. It takes the loan type and account number from the params and
 * flattens the detail into a body of request number, reason code and status code. It then calls
 * the repository API and maps the response through a mapper built on each call.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class UpdateSuspensionUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    val repository: SuspensionRepository
) : ObservableUseCase<UpdateSuspensionRequest, UpdateSuspensionInfo>(threadDispatcher) {
    /**
     * Sends the reason and the status as their codes, not as objects.
     */
    override fun buildUseCase(params: UpdateSuspensionRequest): Single<UpdateSuspensionInfo> {
        val loanType = params.loanType
        val acctNo = params.acctNo
        val info = params.updateSuspensionRequestDetail
        val mapper = ResponseToDomainMapper(EmptyPlaceholder8())
        val body = UpdateSuspensionRequest2(info.requestNo, info.requestReason.code, info.requestStatus.code)
        return repository.api.updateSuspension(loanType, acctNo, body).map {
            mapper.apply(it)
        }
    }
}
