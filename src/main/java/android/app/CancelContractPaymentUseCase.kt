package android.app

import javax.inject.Inject

class CancelContractPaymentUseCase @Inject constructor(
        threadDispatcher: ThreadDispatcher,
        val repository: ContractApiHolder
) : ObservableUseCase<CancelRequest>(threadDispatcher) {
    override fun buildUseCase(param: CancelRequest): RxSource<*> {
        // A new mapper is made on each call and converts the API result to the domain model.
        val mapper = CancelContractPaymentMapper()
        return repository.api.cancelContractPayment(param.paymentId, param.paymentType).map { mapper.toDomain(it) }
    }
}
