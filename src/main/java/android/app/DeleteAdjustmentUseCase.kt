/*
 * Deletes an adjustment by passing the loan type, account number and request number to the
 * repository API as a Completable.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Completable

class DeleteAdjustmentUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    val repository: AdjustmentRepository,
) : BaseCompletableUseCase(threadDispatcher) {
    override fun execute(params: Any): Completable =
        params.run {
            // Any other params type throws ClassCastException.
            this as AdjustmentParams
            repository.api.deleteAdjustment(loanType, acctNo, requestNo)
        }
}
