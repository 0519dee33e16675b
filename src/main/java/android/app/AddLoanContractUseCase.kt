package android.app

import javax.inject.Inject

class AddLoanContractUseCase @Inject constructor(
    scheduler: ThreadDispatcher,
    private val repository: ContractApiHolder
) : UseCase<FetchParams, zi5<AccountCheckResult>>(scheduler) {

    override fun buildObservable(params: FetchParams): zi5<AccountCheckResult> {
        val (appId) = params
        // A fresh AccountCheckResult is created per call and handed to the transfer applied to the
        // response.
        val accountResult = AccountCheckResult()

        return repository.api.addLoanContract(appId).e(AccountCheckTransfer(accountResult))
    }
}
