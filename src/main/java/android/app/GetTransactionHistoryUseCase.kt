package android.app

import javax.inject.Inject
import io.reactivex.Single

class GetTransactionHistoryUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    private val repository: DmsPaymentApiHolder
) : ObservableUseCase<LoanAccountParams, TransactionHistory>(threadDispatcher) {
    /**
     * Each emission from the API is mapped to the domain history by a mapper created for this call.
     */
    override fun buildUseCase(params: LoanAccountParams): Single<TransactionHistory> = with(repository) {
        val mapper = TransactionMapper()
        api.getTransactionHistory(params.loanType, params.acctNo)
            .map { mapper.toDomain(it) }
    }
}
