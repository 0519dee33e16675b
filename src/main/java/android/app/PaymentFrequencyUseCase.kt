/*
 * Loads payment frequency options from the API and converts the reply into a list of key-value
 * entries with an AccountCheckResult's toPaymentFrequency.
 */
package android.app

import javax.inject.Inject

class PaymentFrequencyUseCase @Inject constructor(
    scheduler: ThreadDispatcher,
    private val repository: ContractApiHolder
) : ObservableUseCase<BaseParam, AnyListData<KeyValue>>(scheduler) {

    override fun buildUseCase(params: BaseParam): Single<AnyListData<KeyValue>> {
        val mapper = AccountCheckResult()
        return repository.api.getPaymentFrequency()
            .map {
                mapper.toPaymentFrequency(it)
            }
    }
}
