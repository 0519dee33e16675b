/*
 * Asks the loan-document service to generate a document and turns the reply into
 * GenerateLoanDocumentInfo through LoanDocumentMapFunction wrapping a LoanDocumentMapper.
 */
package android.app

import javax.inject.Inject

class GenerateLoanDocumentUseCase @Inject constructor(
    rxThreadDispatcher: ThreadDispatcher,
    internal val repository: LosDocumentRepository,
) : ObservableUseCase<LoanDocumentRequest, GenerateLoanDocumentInfo>(rxThreadDispatcher) {

    /**
     * The three ids go to the service as a GenerateLoanDocumentRequest.
     */
    override fun execute(params: LoanDocumentRequest) = params.let { request ->
        val mapper = LoanDocumentMapper()
        // A new mapper is built on every execute call, so nothing is shared between calls.
        repository.api.generateLoanDocument(
            GenerateLoanDocumentRequest(request.refId, request.topicId, request.docType)
        ).map(LoanDocumentMapFunction(mapper))
    }
}
