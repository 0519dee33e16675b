/*
 * Fetches required documents using the param's reason, loneType, requestNo and subReason. It then
 * maps the response with a fresh RequiredDocumentMapper into a pair of a string and document
 * groups.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class GetRequiredDocumentUseCase @Inject constructor(
        threadDispatcher: ThreadDispatcher,
        private val repository: UploadRepository
) : ObservableUseCase<RequireDocumentParam, Pair<String?, List<DocumentGroupData2>>>(threadDispatcher) {

  override fun buildUseCase(params: RequireDocumentParam): Single<Pair<String?, List<DocumentGroupData2>>> {
    val mapper = RequiredDocumentMapper()
    return repository.api.getRequiredDocumentV2(params.reason, params.loneType,params.requestNo,params.subReason)
            .map { mapper.toDocumentDomain(it) }
  }

}
