package android.app

import javax.inject.Inject
import io.reactivex.Single

class CheckRecAccountUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    val repository: ContractApiHolder
) :
    ObservableUseCase<UserRecAccountRequest, UserRecAccount>(threadDispatcher) {

    override fun buildUseCase(params: UserRecAccountRequest): Single<UserRecAccount> {
        // Checks the account number and bank code for the contract; the response is converted
        // through UserInfoMapperFunction.
        return repository.api.checkUserRecAccount(params.contractId, params.accNo, params.bankCode).map(UserInfoMapperFunction()::apply)
    }
}
