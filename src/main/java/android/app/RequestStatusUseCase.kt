/*
 * Fetches the request status for a loan disbursement request's loan type and account number. It
 * maps the response with InfoResponseMapper, using a ProfileMapper.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class RequestStatusUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    private val repository: PostponeDataSources
) : ObservableUseCase<Any, RequestStatus>(threadDispatcher) {

    override fun execute(params: Any): Single<RequestStatus> {
        // Any other params type throws a ClassCastException here.
        params as LoanDisbursementRequest
        val mapper = ProfileMapper()
        return repository.apiCommon.getRequestStatus(params.loanType, params.acctNo)
            .map(InfoResponseMapper(mapper)::map)
    }
}
