package android.app

import javax.inject.Inject

class DownloadReceiptUseCase @Inject constructor(
    scheduler: FlowFactory,
    private val repository: DslApiRepository
) : ObservableUseCase<ImportFileRequest>(scheduler) {

    override fun execute(params: ImportFileRequest): RxSingle<ClientDownloadResponse> {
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
