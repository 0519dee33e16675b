/*
 * Runs an internal loan search on the DSL API from an AccountListRequest and maps the result
 * through LoanSearchResultMapper with a fresh AppPlaceholder.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class LoanSearchUseCase @Inject constructor(
    scheduler: FlowFactory,
    val repository: DslApiHolder3
) : ObservableUseCase<AccountListRequest, Single>(scheduler) {

    override fun execute(
        params: AccountListRequest
    ): Single {
        val placeHolder = AppPlaceholder()
        return repository.dslApi
            .internalLoanSearch(
                InternalLoanSearchRequest(
                    identificationNo = params.cid,
                    accountNumber = params.accNo,
                    limit = params.pageSize,
                    skipping = params.pageNo
                )
            ).map(LoanSearchResultMapper(placeHolder))
    }
}
