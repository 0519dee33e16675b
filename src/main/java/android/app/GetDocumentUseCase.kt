/*
 * Fetches a document by its document and topic ids, then passes the response to SaveFileFunction,
 * which emits the resulting File.
 */
package android.app

import java.io.File

import javax.inject.Inject

class GetDocumentUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    val repository: UploadRepository
) :
    SingleUseCase<DocumentParam, File>(threadDispatcher) {

    override fun buildUseCase(params: DocumentParam): ClickObservable<File> {
        return repository.api.getDocument(params.docID, params.topicID).flatMap(SaveFileFunction(repository))
    }
}
