/*
 * A use case that loads a loan's adjustment request status and its adjustment reasons for one loan
 * type and account, then combines them into one result.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class GetAdjustmentRequestStatusUseCase @Inject constructor(
    threadDispatcher: FlowFactory,
    val repository: LoanAdjustmentRepository
) : ObservableUseCase(threadDispatcher) {

    override fun buildUseCase(params: Any?): Single<Any?> {
        // params must be a LoanTypeRequest2; any other value throws ClassCastException at this
        // cast.
        val requestParams = params as LoanTypeRequest2
        // The mapper takes the language read from preferences at the moment the use case is built.
        val mapper = AdjustmentRequestStatusMapper(repository.preference.getLanguage())
        val statusSingle = repository.api.getAdjustmentRequestStatus(requestParams.loanType, requestParams.acctNo)
            .map(AdjustmentRequestStatusMapFunction(mapper))
        val reasonsSingle = repository.getAdjustmentReasons(requestParams.loanType, requestParams.acctNo)

        // zip emits once both Singles succeed; an error in either Single fails the combined
        // result.
        return Single.zip(statusSingle, reasonsSingle, ApplyAdjustmentFunction.instance)
    }
}
