/*
 * Fetches a payment receipt using the single value held in SingleParam, and maps the API reply to
 * GetPaymentReceipt.
 */
package android.app

import javax.inject.Inject

class GetPaymentReceiptUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    val repository: DmsPaymentApiHolder
) : ObservableUseCase<SingleParam, GetPaymentReceipt>(threadDispatcher) {
    override fun buildUseCase(params: SingleParam) = PaymentReceiptMapper().let { mapper ->
        repository.api.getPaymentReceipt(
            params.param
        ).map { mapper.toDomain(it) }
    }
}
