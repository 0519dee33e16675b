/*
 * Cancels a disbursement payment by sending the params' id and type to the disbursement API, then
 * converting the reply to a CancelPayment with CancelDisbursementResponseFunction and a new
 * InfoConverter.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class CancelDisbursementUseCase @Inject constructor(
        threadDispatcher: ThreadDispatcher,
        val repository: DisbursementApiHolder
) : ObservableUseCase<CancelPaymentParam, CancelPayment>(threadDispatcher) {
    override fun buildUseCase(params: CancelPaymentParam): Single<CancelPayment> = repository.api
        .cancelDisbursementPayment(params.id, params.type)
        .map(CancelDisbursementResponseFunction(InfoConverter()))
}
