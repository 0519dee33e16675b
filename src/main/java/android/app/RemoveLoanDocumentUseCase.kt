package android.app

import javax.inject.Inject

class RemoveLoanDocumentUseCase @Inject constructor(
  rxThreadDispatcher: FlowFactory,
  private val repository: LosDocumentRepository
) : UseCase<RemoveDocumentParam3>(rxThreadDispatcher){
  override fun buildUseCase(params: RemoveDocumentParam3): ChangePasswordObservable<Boolean> {
    // The body is a single-entry map keyed appStatusCode; the reference id is passed separately.
    val requestBody = HashMap<String, String>().apply { put("appStatusCode", params.appStatusCode) }
    return repository.losDocumentApi.removeLoanDocument(params.refId, requestBody)
  }
}
