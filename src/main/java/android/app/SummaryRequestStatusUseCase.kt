package android.app

import javax.inject.Inject
import io.reactivex.Single

class SummaryRequestStatusUseCase @Inject constructor(threadDispatcher: ThreadDispatcher, val repository: EmptyMarker4) :
    ObservableUseCase<Any, RequestSummary>(threadDispatcher) {

    override fun execute(param: Any): Single<RequestSummary> {
        // param must be a SummaryRequestParams and repository a RequestStatusRepositoryImpl, or
        // these casts throw.
        val params = param as SummaryRequestParams
        val repositoryImpl = repository as RequestStatusRepositoryImpl
        // The mapper is rebuilt per call, reading the status names from the master data each time.
        val mapper = SummaryRequestStatusMapper(repositoryImpl.masterData)
        return repositoryImpl.api.getSummaryRequestStatus(params.loanType, params.acctNo)
            .map { mapper.apply(it) as RequestSummary }
    }
}
