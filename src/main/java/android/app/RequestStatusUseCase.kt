package android.app

import javax.inject.Inject

class RequestStatusUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    private val repository: PostponeDataSources
) : UseCase(threadDispatcher) {

    override fun execute(params: Any): zi5<*> {
        // Throws ClassCastException when params is not a LoanDisbursementRequest.
        params as LoanDisbursementRequest
        val mapper = ProfileSnapshotMapper()
        return repository.apiCommon.getRequestStatus(params.loanType, params.acctNo)
            .e(InfoResponseMapper(mapper))
    }
}
