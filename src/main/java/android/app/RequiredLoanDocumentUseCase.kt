/*
 * Requests the documents a loan application needs. It puts the parameters into a string map and
 * maps the reply through DisbursementInfoMapper wrapping a LoanDocumentMapper.
 */
package android.app

import java.util.HashMap

import javax.inject.Inject
import io.reactivex.Single

class RequiredLoanDocumentUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    val repository: LosDocumentRepository
) : ObservableUseCase<RequireLoanDocumentParam, RequiredLoanDocument>(threadDispatcher) {

    override fun buildUseCase(params: RequireLoanDocumentParam): Single<RequiredLoanDocument> {
        val map = HashMap<String, String>()
        map["refID"] = params.refId
        map["appStatusCode"] = params.appStatusCode
        // Optional fields are added only when non-null, so absent values never appear as keys.
        params.functionName?.let { map["functionName"] = it }
        params.personTypeCode?.let { map["personTypeCode"] = it }
        return repository.api.getRequiredLoanDocument(map).map(DisbursementInfoMapper(LoanDocumentMapper()))
    }
}
