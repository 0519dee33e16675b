package android.app

import javax.inject.Inject
import io.reactivex.Single

class DownloadReceiptUseCase @Inject constructor(
    scheduler: ThreadDispatcher,
    private val repository: DslApiRepository
) : ObservableUseCase<ImportFileRequest, ClientDownloadResponse>(scheduler) {

    override fun execute(params: ImportFileRequest): Single<ClientDownloadResponse> {
        // Only controlCode, headerImportFileId and taxNo are copied from the params; other
        // ImportFileRequest fields are not sent.
        return repository.api.internalDownloadReceipt(
            InternalDownloadReceiptRequest(
                controlCode = params.controlCode,
                headerImportFileId = params.headerImportFileId,
                taxNo = params.taxNo
            )
        )
    }
}
