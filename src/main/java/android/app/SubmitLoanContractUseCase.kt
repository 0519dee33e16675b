/*
 * Submits an action on a loan contract through the API, passing the contract id and the action,
 * and maps the reply using a new result object.
 */
package android.app

import javax.inject.Inject

class SubmitLoanContractUseCase @Inject constructor(
    scheduler: ThreadDispatcher,
    private val repository: ContractApiHolder
) : UseCase<SubmitLoanContractParam, AccountCheckResult?>(scheduler) {

    override fun buildUseCase(params: SubmitLoanContractParam): Observable<AccountCheckResult?> {
        val accountCheckResult = AccountCheckResult()
        return repository.api.submitLoanContract(
            params.contractId,
            params.action
        ).map(MapperFunction6(accountCheckResult))
    }
}
