/*
 * Deletes a loan document through the repository API, using the param's refId and docId plus the
 * extra query parameters from toQueryMap.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Completable

class DeleteLoanDocumentUseCase @Inject constructor(
        rxThreadDispatcher: ThreadDispatcher,
        val repository: LosDocumentRepository
) : BaseCompletableUseCase(rxThreadDispatcher) {
    override fun execute(params: Any): Completable {
        // Any params that is not a LoanDocumentParam makes this cast throw ClassCastException.
        val param = params as LoanDocumentParam
        return repository.api.deleteLoanDocument(param.refId, param.docId, param.toQueryMap())
    }
}
