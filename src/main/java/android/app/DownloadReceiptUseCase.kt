/*
 * Downloads a receipt as a raw response body by copying the control code, import file id and tax
 * number from the import request into the API's download request.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single
import okhttp3.ResponseBody

class DownloadReceiptUseCase @Inject constructor(
    scheduler: ThreadDispatcher,
    private val repository: DslApiRepository
) : ObservableUseCase<ImportFileRequest, ResponseBody>(scheduler) {

    override fun execute(params: ImportFileRequest): Single<ResponseBody> {
        return repository.api.internalDownloadReceipt(
            InternalDownloadReceiptRequest(
                controlCode = params.controlCode,
                headerImportFileId = params.headerImportFileId,
                taxNo = params.taxNo
            )
        )
    }
}
