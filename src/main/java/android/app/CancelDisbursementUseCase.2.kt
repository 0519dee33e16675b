package android.app

import javax.inject.Inject

class CancelDisbursementUseCase @Inject constructor(
    scheduler: FlowFactory,
    val repository: DisbursementApiHolder
) : ObservableUseCase<CancelDisbursementParam, Any>(scheduler) {

    /**
     * A new mapper is made for each build. Both CancelDisbursementRequest fields are always sent
     * as null.
     */
    override fun buildUseCase(params: CancelDisbursementParam) =
        DisbursementMapper().let { mapper ->
            repository.api.cancelDisbursement(
                params.actionToken,
                params.disbursementId,
                CancelDisbursementRequest(null, null)
            ).map { mapper.toCancelDisbursement(it) }
        }
}
