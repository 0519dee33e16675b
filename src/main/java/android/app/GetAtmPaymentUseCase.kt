/*
 * Requests ATM payment data from the remote API for a loan type and account number, then maps the
 * reply to an AtmPayment.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class GetAtmPaymentUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    private val repository: DmsPaymentApiHolder,
) : ObservableUseCase<GetAtmPaymentParams, AtmPayment>(threadDispatcher) {

    /**
     * Only payAmount from param.atmPayment goes into the request body. A new AtmPaymentMapper is
     * created on each call.
     */
    override fun execute(param: GetAtmPaymentParams): Single<AtmPayment> {
        return repository.api.getAtmPayment(
            loantype = param.loanType,
            accountNo = param.acctNo,
            request = AtmPaymentRequest(
                payAmount = param.atmPayment.payAmount,
            ),
        ).map(AtmPaymentMapper()::apply)
    }
}
