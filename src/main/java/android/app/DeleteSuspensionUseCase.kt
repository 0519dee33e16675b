/*
 * Deletes a suspension request through the suspension API, identified by loan type, account number
 * and request number, returning a Completable.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Completable

class DeleteSuspensionUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    private val repository: SuspensionRepository,
) : BaseCompletableUseCase(threadDispatcher) {
    override fun execute(params: Any): Completable {
        // Params must be a LoanStatusRequest, and any other type throws ClassCastException here.
        params as LoanStatusRequest
        return repository.api.deleteSuspension(
            params.loanType,
            params.acctNo,
            params.requestNo,
        )
    }
}
