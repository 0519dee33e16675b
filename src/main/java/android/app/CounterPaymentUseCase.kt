/*
 * Fetches a counter payment for a loan type and account. The payment params are copied into a
 * request, sent through the payment API, and the response is mapped to the domain model.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class CounterPaymentUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    private val repository: DmsPaymentApiHolder
) : ObservableUseCase<GetCounterPaymentParams, CounterPayment>(threadDispatcher) {

    override fun execute(observableData: GetCounterPaymentParams): Single<CounterPayment> {
        val mapper = CounterPaymentMapper()
        return repository.api.getCounterPayment(
            observableData.loanType,
            observableData.acctNo,
            observableData.counterPayment.let {
                CounterPaymentRequest(it.channel, it.methodType, it.payAmount)
            }
        ).map { mapper.toDomain(it) }
    }

}
