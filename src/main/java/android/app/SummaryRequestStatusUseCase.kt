package android.app

import javax.inject.Inject

class SummaryRequestStatusUseCase @Inject constructor(threadDispatcher: FlowFactory, val repository: EmptyMarker4) :
    ObservableUseCase<Any, Any, SummaryRequestStatusResponse?>(threadDispatcher) {

    override fun execute(param: Any?): RxSingle<SummaryRequestStatusResponse?> {
        // param must be a SummaryRequestParams and repository a RequestStatusRepositoryImpl, or
        // these casts throw.
        val params = param as SummaryRequestParams
        val repositoryImpl = repository as RequestStatusRepositoryImpl
        // The mapper is rebuilt per call, reading the current language each time.
        val mapper = SummaryRequestStatusMapper(repositoryImpl.preferences.currentLanguage())
        return repositoryImpl.api.getSummaryRequestStatus(params.loanType, params.acctNo)
            .map { mapper.toSummaryRequestStatusDomain(it) }
    }
}
