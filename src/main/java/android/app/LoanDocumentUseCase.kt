/*
 * Fetches a loan document by reference and document IDs plus query parameters, and turns the
 * response into a File through ResponseMapper5 built with the repository.
 */
package android.app

import java.io.File
import javax.inject.Inject
import io.reactivex.Single

class LoanDocumentUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    private val repository: LosDocumentRepository
) : ObservableUseCase<LoanDocumentParam, File>(threadDispatcher) {

    override fun buildUseCase(params: LoanDocumentParam): Single<File> {
        // singleOrError makes the result fail if the flatMapped stream ends with no item or emits
        // more than one.
        return repository.api
            .getLoanDocument(
                params.refId,
                params.docId,
                params.toQueryMap()
            ).flatMap(
                ResponseMapper5(
                    repository
                )
            ).singleOrError()
    }
}
