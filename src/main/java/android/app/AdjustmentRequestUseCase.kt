/*
 * Sends a loan adjustment request to the API and maps the reply into domain data, using the
 * dispatcher handed to the base use case.
 */
package android.app

import javax.inject.Inject

class AdjustmentRequestUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    private val repository: LoanAdjustmentRepository
) : ObservableUseCase<CreateAdjustmentRequestFormData, AnyData>(threadDispatcher) {

    override fun buildUseCase(params: CreateAdjustmentRequestFormData): Single<AnyData> {
        val request = params.request
        // The language is read from settings each time the use case is built, so each request maps
        // its reply with the current setting.
        val mapper = AdjustmentMapper(repository.settings.getLanguage())
        // Only the form's request fields go into the body. The loan type and account number are
        // passed as separate arguments after it.
        return repository.api.createAdjustmentRequest(
            CreateAdjustmentRequestBody(
                request.reason,
                request.subReason,
                request.effectiveStart,
                request.effectiveEnd,
                request.remark
            ),
            params.loanType,
            params.acctNo
        ).map {
            mapper.adjustmentToDomain(it)
        }
    }
}
