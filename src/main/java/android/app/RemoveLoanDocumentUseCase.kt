/*
 * Removes a loan document by refId and sends a one-entry body mapping appStatusCode to the param's
 * value. Input that is not a RemoveDocumentParam throws ClassCastException.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Completable

class RemoveLoanDocumentUseCase @Inject constructor(
  rxThreadDispatcher: ThreadDispatcher,
  private val repository: LosDocumentRepository
) : BaseCompletableUseCase(rxThreadDispatcher){
  override fun execute(input: Any): Completable {
    val params = input as RemoveDocumentParam
    val requestBody = HashMap<String, String>().apply { put("appStatusCode", params.appStatusCode) }
    return repository.api.removeLoanDocument(params.refId, requestBody)
  }
}
