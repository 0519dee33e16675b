/*
 * Fetches a loan account's detail: the five parameter fields go into one API request, and the
 * single reply is converted by a mapping function.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class AccountDetailUseCase @Inject constructor(
    scheduler: ThreadDispatcher,
    private val repository: AccountDetailRepository
) : ObservableUseCase<AccountDetailParam, InternalGetAccountDetail>(scheduler) {

    override fun buildUseCase(params: AccountDetailParam): Single<InternalGetAccountDetail> {
        // A new instance is made on each build and passed to the mapper, so separate calls don't
        // share it.
        val internalGetAccountDetailResponse = EmptyMarker3()
        return repository.api.internalGetAccountDetail(
            InternalGetAccountDetailRequest(
                params.cif,
                params.loanType,
                params.accNo,
                params.loanAccOffStatus,
                params.lgid
            )
        ).map(LoanDetailMapFunction(internalGetAccountDetailResponse)::apply)
    }
}
