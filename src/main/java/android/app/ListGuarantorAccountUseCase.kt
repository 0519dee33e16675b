/*
 * Fetches the guarantor account list from the account API and maps the response to
 * GuarantorAccountInfo items. Each execute call builds a new AccountInfoMapper, wrapping a
 * MasterDataRepository created over the database's paymentDao.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class ListGuarantorAccountUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    val repository: AccountRepository
) : ObservableUseCase<PlaceholderBase, List<GuarantorAccountInfo>>(threadDispatcher) {
    override fun execute(param: PlaceholderBase): Single<List<GuarantorAccountInfo>> {
        val db = repository.db.paymentDao
        val mapperFactory = MasterDataRepository(db)
        val mapper = AccountInfoMapper(mapperFactory)
        return repository
            .api
            .listGuarantorAccount()
            .map(mapper)
    }
}
