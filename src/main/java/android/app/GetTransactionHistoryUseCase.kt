package android.app

import javax.inject.Inject

class GetTransactionHistoryUseCase @Inject constructor(
    threadDispatcher: FlowFactory,
    private val repository: DmsPaymentApiHolder
) : ObservableUseCase<LoanAccountParams, Any>(threadDispatcher) {
    /**
     * Each emission from the API is mapped to a domain list by a mapper created for this call.
     */
    override fun buildUseCase(params: LoanAccountParams): zi5<List<TransactionHistoryInfo>> = with(repository) {
        val mapper = TransactionMapper()
        api.getTransactionHistory(params.loanType, params.acctNo)
            .e { mapper.toDomain(it) }
    }
}
