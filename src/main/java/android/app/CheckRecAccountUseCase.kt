package android.app

import javax.inject.Inject

class CheckRecAccountUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    val repository: ContractApiHolder
) :
    ObservableUseCase<UserRecAccountRequest, UserRecAccount>(threadDispatcher) {

    override fun buildUseCase(params: UserRecAccountRequest): zi5<UserRecAccount> {
        // Checks the account number and bank code for the contract; the response is converted
        // through UserInfoMapperFunction.
        return repository.api.checkUserRecAccount(params.contractId, params.accNo, params.bankCode).map(UserInfoMapperFunction()::apply)
    }
}
