package android.app

import javax.inject.Inject

class DeleteAdjustmentUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    val repository: AdjustmentRepository,
) : BaseCompletableUseCase(threadDispatcher) {
    override fun buildUseCase3(params: Any): fi5 =
        params.run {
            // params must be AdjustmentParams. Any other type throws ClassCastException before the
            // service is called.
            this as AdjustmentParams
            repository.service.deleteAdjustment(loanType, acctNo, requestNo)
        }
}
