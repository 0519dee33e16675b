/*
 * Turns each dropdown entry from the contract API into a PaymentFrequency of its code and name.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

/** The payment frequencies a contract may choose (getPaymentFrequency). */
class jb3 @Inject constructor(private val repository: ContractApiHolder) : SingleCallUseCase<EmptyRequest, List<PaymentFrequency>>() {
    /**
     * Keeps the server's order and count, so an empty answer gives an empty list rather than an
     * error.
     */
    override fun c(params: EmptyRequest): Single<List<PaymentFrequency>> =
        repository.api.getPaymentFrequency()
            .map { list -> list.map { PaymentFrequency(it.getDropdownCode(), it.getDropdownName()) } }
}
