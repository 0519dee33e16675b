package android.app

import javax.inject.Inject

class GetPaymentReceiptUseCase @Inject constructor(
    threadDispatcher: FlowFactory,
    val repository: PaymentRepository
) : ObservableUseCase<SingleParam, Any>(threadDispatcher) {
    /**
     * The single param goes straight to the API. Each response is mapped with a new
     * PaymentReceiptMapper.
     */
    override fun buildUseCase(params: SingleParam) = PaymentReceiptMapper().let { mapper ->
        repository.api.getPaymentReceipt(
            params.param
        ).map { mapper.toDomain(it) }
    }
}
