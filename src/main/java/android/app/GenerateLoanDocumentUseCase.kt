package android.app

import javax.inject.Inject

class GenerateLoanDocumentUseCase @Inject constructor(
    rxThreadDispatcher: ThreadDispatcher,
    internal val repository: LosDocumentRepository,
) : ObservableUseCase(rxThreadDispatcher) {

    /**
     * Any param other than GenerateLoanDocumentRequest throws ClassCastException before the API
     * call is made.
     */
    override fun execute(params: BaseParam) = (params as GenerateLoanDocumentRequest).request.let { request ->
        val mapper = LoanDocumentMapper()
        repository.api.generateLoanDocument(
            GenerateLoanDocumentBody(request.contractNo, request.documentType, request.documentGroup)
        ).map(LoanDocumentMapFunction(mapper))
    }
}
