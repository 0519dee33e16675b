/*
 * Fetches one adjustment request for a loan account from the repository's API and maps the
 * response into a debts model, using a mapper built from the saved language preference.
 */
package android.app

import javax.inject.Inject

class AdjustmentRequestUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    val repository: AdjustmentRepository
) : UseCase(threadDispatcher) {

    override fun buildUseCase(params: Any): Observable<KTBLoanInfo.Debt.DebtSet.Debts> {
        // Throws ClassCastException unless the caller passes AdjustmentParams.
        val requestParams = params as AdjustmentParams
        val mapper = AdjustmentRequestMapper(repository.preferences.getLanguage())
        return repository.api.getAdjustmentRequest(
            requestParams.loanType,
            requestParams.acctNo,
            requestParams.requestNo
        ).map(AdjustmentRequestMapFunction(mapper))
    }
}
