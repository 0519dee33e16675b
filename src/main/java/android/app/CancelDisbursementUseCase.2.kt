/*
 * Cancels a disbursement by sending the action token and disbursement id to the API, then maps the
 * reply to CancelDisbursement through a new DisbursementMapper.
 */
package android.app

import javax.inject.Inject

class DisbursementCancelUseCase @Inject constructor(
    scheduler: ThreadDispatcher,
    val repository: DisbursementApiHolder
) : ObservableUseCase<CancelDisbursementParam, CancelDisbursement>(scheduler) {

    override fun buildUseCase(params: CancelDisbursementParam) =
        DisbursementMapper().let { mapper ->
            repository.api.cancelDisbursement(
                params.actionToken,
                params.disbursementId,
                CancelDisbursementRequest(null, null)
            ).map { mapper.toCancelDisbursement(it) }
        }
}
