package android.app

import javax.inject.Inject

class SkipDisbursementUseCase @Inject constructor(
    scheduler: ThreadDispatcher,
    private val repository: DisbursementApiHolder
) :
    BaseCompletableUseCase<String>(scheduler) {
    /**
     * The disbursement ID is passed to the API unchanged.
     */
    override fun buildObservable(disbursementID: String) =
        repository.getApi().skipDisbursementSemester(disbursementID)
}
