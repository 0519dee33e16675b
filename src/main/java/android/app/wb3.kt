package android.app

import javax.inject.Inject
import io.reactivex.Single

/**
 * The disbursement as the server holds it (DslLosDisbursementAPI.getDisbursement), for the
 * sign-disbursement screens: FetchParams carries the disbursement id.
 */
class wb3 @Inject constructor(
    scheduler: ThreadDispatcher,
    private val repository: DisbursementApiHolder
) : ObservableUseCase<FetchParams, DisbursementInfoResponse>(scheduler) {
    override fun buildUseCase2(params: FetchParams): Single<DisbursementInfoResponse> =
        repository.api.getDisbursement(params.token)
}
