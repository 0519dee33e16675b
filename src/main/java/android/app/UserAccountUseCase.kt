/*
 * Fetches the user account for a loan type and account number through repository.apiDms. It maps
 * the result with UserInfoMapper, which is backed by the repository's master-data DAO.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class UserAccountUseCase @Inject constructor(
    val repository: AddressRepository
) : SingleCallUseCase<LoanParam, UserAccountInfo>() {

    override fun c(param: LoanParam): Single<UserAccountInfo> {
        val p = param
        val mapper = MasterDataMapper(repository.masterDataDao)
        return repository.apiDms.getUserAccount(p.loanType, p.acctNo)
            .map(UserInfoMapper(mapper)::apply)
    }
}
