/*
 * Cancels a contract payment: the id and type from the param go to the contract API, and the
 * single reply is mapped through InfoConverter into a CancelPayment.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class CancelContractPaymentUseCase @Inject constructor(
        threadDispatcher: ThreadDispatcher,
        val repository: ContractApiHolder
) : ObservableUseCase<CancelPaymentParam, CancelPayment>(threadDispatcher) {
    override fun buildUseCase(param: CancelPaymentParam): Single<CancelPayment> {
        // A fresh converter is created each time the use case is built.
        val mapper = InfoConverter()
        return repository.api.cancelContractPayment(param.id, param.type).map { mapper.convert(it) }
    }
}
