package android.app

import javax.inject.Inject

class CheckRecAccountUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    val repository: ContractApiHolder
) :
    ObservableUseCase<UserRecAccountRequest, AccountCheckResult>(threadDispatcher) {

    override fun buildUseCase(params: UserRecAccountRequest): zi5<AccountCheckResult> {
        // Checks the account number and bank code for the contract; the response is converted
        // through RecAccountMapper.
        return repository.api.checkUserRecAccount(params.contractId, params.accNo, params.bankCode).e(UserInfoMapperFunction(RecAccountMapper()))
    }
}
