package android.app

import javax.inject.Inject

class UserAccountUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    val repository: AddressRepository
) : UseCase(threadDispatcher) {

    override fun execute(param: Any?): Observable<Any> {
        // param must be a LoanParam, or the cast throws.
        val p = param as LoanParam
        // A new MasterDataMapper is built on each call over the current DAO.
        val mapper = MasterDataMapper(repository.database.masterDataDao())
        return repository.apiDms.getUserAccount(p.loanType, p.acctNo)
            .map(UserInfoMapper(mapper))
    }
}
