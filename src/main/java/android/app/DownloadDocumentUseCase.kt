package android.app

import javax.inject.Inject

class DownloadDocumentUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    private val repository: SubscriptionRepository
) : SingleCallUseCase<DownloadParams>(threadDispatcher) {

    override fun buildUseCase4(params: DownloadParams): qi5 {
        val (url) = params
        return repository.getApi().downloadDocument(url).flatMap(DownloadTransform(repository))
    }
}
