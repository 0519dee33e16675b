/*
 * Completable use case that asks the disbursement API to skip a semester; a non-String parameter
 * makes the cast throw.
 */
package android.app

import javax.inject.Inject

class SkipDisbursementUseCase @Inject constructor(
    scheduler: ThreadDispatcher,
    private val repository: DisbursementApiHolder
) :
    BaseCompletableUseCase(scheduler) {
    override fun execute(disbursementID: Any) =
        repository.api.skipDisbursementSemester(disbursementID as String)
}
