package android.app

import javax.inject.Inject

class RequestStatusUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    private val repository: PostponeDataSources
) : ObservableUseCase<Any, RequestStatus>(threadDispatcher) {

    override fun execute(params: Any): zi5<RequestStatus> {
        // Throws ClassCastException when params is not a LoanDisbursementRequest.
        params as LoanDisbursementRequest
        val mapper = ProfileMapper()
        return repository.apiCommon.getRequestStatus(params.loanType, params.acctNo)
            .map(InfoResponseMapper(mapper)::map)
    }
}
