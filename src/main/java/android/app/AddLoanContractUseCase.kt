/*
 * Use case that reads appId from FetchParams, calls addLoanContract on the contract API and gives
 * a fresh AccountCheckResult to AccountCheckTransfer on each call.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class AddLoanContractUseCase @Inject constructor(
    scheduler: ThreadDispatcher,
    private val repository: ContractApiHolder
) : UseCase<FetchParams, Single<AccountCheckResult>>(scheduler) {

    override fun buildObservable(params: FetchParams): Single<AccountCheckResult> {
        val (appId) = params
        val accountResult = AccountCheckResult()

        return repository.api.addLoanContract(appId).e(AccountCheckTransfer(accountResult))
    }
}
