package android.app

import javax.inject.Inject

class DeleteLoanDocumentUseCase @Inject constructor(
        rxThreadDispatcher: ThreadDispatcher,
        val repository: LosDocumentRepository
) : UseCase<LoanDocumentParam>(rxThreadDispatcher) {
    override fun buildUseCase(param: LoanDocumentParam): RxCompletion {
        // refId and docId are passed separately, alongside the query map from toQueryMap().
        return repository.api.deleteLoanDocument(param.refId, param.docId, param.toQueryMap())
    }
}
