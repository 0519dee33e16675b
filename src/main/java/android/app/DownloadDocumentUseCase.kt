/*
 * Use case that downloads a document by URL and turns the response into a File through
 * DownloadTransform.
 */
package android.app

import java.io.File
import javax.inject.Inject
import io.reactivex.Single

class DownloadDocumentUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    private val repository: MultiPartPushClient
) : ObservableUseCase<DownloadParams, File>(threadDispatcher) {

    override fun buildUseCase(params: DownloadParams): Single<File> {
        val (url) = params
        // singleOrError fails when zero or several Files are emitted.
        return repository.api.downloadDocument(url).flatMap(DownloadTransform(repository)).singleOrError()
    }
}
