package android.app

import javax.inject.Inject

class UpdateSuspensionUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    val repository: SuspensionRepository
) : ObservableUseCase<UpdateSuspensionRequest>(threadDispatcher) {
    /**
     * Sends the reason and sub-reason as their codes, not as objects.
     */
    override fun buildUseCase(params: UpdateSuspensionRequest): Observable<UpdateSuspension> {
        val loanType = params.loanType
        val acctNo = params.acctNo
        val info = params.updateSuspensionRequestDetail
        val mapper = UpdateSuspensionMapper()
        val body = UpdateSuspensionRequestBody(info.requestNo, info.reasonType.code, info.subReason.code)
        // Loan type and account number go as separate arguments beside the body.
        return repository.api.updateSuspension(loanType, acctNo, body).map {
            mapper.toDomain(it)
        }
    }
}
