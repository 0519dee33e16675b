package android.app

import javax.inject.Inject

class LoanDocumentUseCase @Inject constructor(
    threadDispatcher: FlowFactory,
    private val repository: LosDocumentRepository
) : SingleCallUseCase<LoanDocumentParam, Any>(threadDispatcher) {

    /**
     * Sends refId, docId and the toQueryMap result, then flatMaps the response through
     * ResponseMapper5 with the repository.
     */
    override fun buildUseCase(params: LoanDocumentParam): ClickObservable<Any> {
        return repository.api
            .getLoanDocument(
                params.refId,
                params.docId,
                params.toQueryMap()
            ).flatMap(
                ResponseMapper5(
                    repository
                )
            )
    }
}
