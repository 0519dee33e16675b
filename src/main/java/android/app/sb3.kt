package android.app

import javax.inject.Inject
import io.reactivex.Single

/**
 * The signer's status in a disbursement (DslLosDisbursementAPI.checkDisbursePersonStatus): ready
 * to sign, signed and when, for the disbursement and person type of DisbursementRequestParam.
 */
class sb3 @Inject constructor(
    scheduler: ThreadDispatcher,
    private val repository: DisbursementApiHolder
) : ObservableUseCase<DisbursementRequestParam, DisbursementPersonStatusResponse>(scheduler) {
    override fun buildUseCase2(params: DisbursementRequestParam): Single<DisbursementPersonStatusResponse> =
        repository.api.checkDisbursePersonStatus(params.disbursementId, params.personTypeCode)
}
