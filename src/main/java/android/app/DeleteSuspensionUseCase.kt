package android.app

import javax.inject.Inject

class DeleteSuspensionUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    private val repository: SuspensionRepository,
) : BaseCompletableUseCase<LoanStatusRequest>(threadDispatcher) {
    /**
     * Completes without a value. The deletion is keyed by loan type, account number and request
     * number.
     */
    override fun buildUseCase(params: LoanStatusRequest): fi5 {
        return repository.api.deleteSuspension(
            params.loanType,
            params.acctNo,
            params.requestNo,
        )
    }
}
