/*
 * Fetches a loan account's statement history through the repository's api and turns each emitted
 * response into an AccountStatementHistory, running on the dispatcher given to ObservableUseCase.
 */
package android.app

import javax.inject.Inject

class AccountStatementHistoryUseCase
@Inject
constructor(
    threadDispatcher: ThreadDispatcher,
    private val repository: DmsPaymentApiHolder
) : ObservableUseCase<LoanAccountFilterRequest, AccountStatementHistory>(threadDispatcher) {
    // The loan type, account number and filters are passed through unchanged, and one mapper is
    // created per build.
    override fun buildUseCase(params: LoanAccountFilterRequest) =
        AccountStatementHistoryMapper().let { mapper ->
            repository.api.getAccountStatementHistory(
                params.loanType,
                params.acctNo,
                params.filters
            ).map { mapper.mapAccountStatementHistory(it) }
        }
}
