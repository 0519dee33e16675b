/*
 * Fetches a postpone request by loan type, account number and request number, then maps the
 * response into PostponeInfo.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class PostponeRequestUseCase @Inject constructor(threadDispatcher: ThreadDispatcher, private val repository: PostponeDataSources) :
    ObservableUseCase<LoanRequestParam, PostponeInfo>(threadDispatcher) {
        override fun buildUseCase2(params: LoanRequestParam): Single<PostponeInfo> {
            // The MasterDataHolder wraps the database paymentDao and is built again on each call.
            val mapper = MasterDataHolder(repository.db.paymentDao)
            // The cast throws ClassCastException if the mapper returns anything other than a
            // PostponeInfo.
            return repository.api.getPostponeRequestV2(params.loanType, params.acctNo, params.requestNo).map { BorrowerInfoMapper(mapper).map(it) as PostponeInfo }
        }
}
