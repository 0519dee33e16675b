package android.app

import javax.inject.Inject

class AccountStatementHistoryUseCase
@Inject
constructor(
    threadDispatcher: FlowFactory,
    private val repository: PaymentRepository
) : ObservableUseCase<LoanAccountFilterRequest>(threadDispatcher) {
    // A new mapper is made per call; each API result is mapped before reaching subscribers.
    override fun buildUseCase(params: LoanAccountFilterRequest) =
        AccountStatementHistoryMapper().let { mapper ->
            repository.api.getAccountStatementHistory(
                params.contractNo,
                params.accType,
                params.filter
            ).map { mapper.mapAccountStatementHistory(it) }
        }
}
