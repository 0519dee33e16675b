package android.app

import javax.inject.Inject

class DeleteDocumentUseCase @Inject constructor(
    rxThreadDispatcher: FlowFactory,
    private val repository: UploadRepository
) : UseCase<DeleteDocumentParam, Any>(rxThreadDispatcher) {

    /**
     * The call is returned as is. The document, reference and topic id order must match
     * deleteDocument.
     */
    override fun buildUseCase3(params: DeleteDocumentParam): ChangePasswordObservable<Any> {
        return repository.api.deleteDocument(
            params.documentId,
            params.referenceId,
            params.topicId
        )
    }
}
