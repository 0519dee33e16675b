/*
 * Issues a document deletion through the upload repository's API and returns its Completable.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Completable

class DeleteDocumentUseCase @Inject constructor(
    rxThreadDispatcher: ThreadDispatcher,
    private val repository: UploadRepository
) : BaseCompletableUseCase(rxThreadDispatcher) {

    override fun execute(params: Any): Completable {
        // Any argument other than a DeleteDocumentParam throws ClassCastException here, before the
        // API is called.
        params as DeleteDocumentParam
        return repository.api.deleteDocument(
            params.documentId,
            params.referenceId,
            params.topicId
        )
    }
}
