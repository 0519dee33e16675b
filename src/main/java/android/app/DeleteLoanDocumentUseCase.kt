package android.app

import javax.inject.Inject

class DeleteLoanDocumentUseCase @Inject constructor(
        rxThreadDispatcher: ThreadDispatcher,
        val repository: LosDocumentRepository
) : BaseCompletableUseCase(rxThreadDispatcher) {
    override fun execute(params: Any): AsyncAction {
        val param = params as LoanDocumentParam
        // refId and docId are passed separately, alongside the query map from toQueryMap().
        return repository.api.deleteLoanDocument(param.refId, param.docId, param.toQueryMap())
    }
}
