package android.app

import javax.inject.Inject

class PostponeRequestUseCase @Inject constructor(threadDispatcher: ThreadDispatcher, private val repository: PostponeDataSources) :
    ObservableUseCase<Any, LoanRequestParam>(threadDispatcher) {
        override fun buildUseCase2(params: LoanRequestParam): zi5<Any> {
            // A new mapper over the database's master data DAO is built for each call.
            val mapper = MasterDataHolder3(repository.db.masterDataDao())
            return repository.api.getPostponeRequestV2(params.loanType, params.acctNo, params.requestNo).e(BorrowerInfoMapper(mapper))
        }
}
