/*
 * Requests a QR payment. The use case copies the channel, method type and amount from the params'
 * nested request into a new QrPaymentRequest, and sends it with the loan type and account number.
 * The reply is then mapped to a QrPayment.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class GetQrPaymentUseCase @Inject constructor(
        threadDispatcher: ThreadDispatcher,
        val repository: DmsPaymentApiHolder
) : ObservableUseCase<QrPaymentRequestParams, QrPayment>(threadDispatcher) {
    override fun buildUseCase(params: QrPaymentRequestParams): Single<QrPayment> =
            with(params) {
                repository.api
                        .getQrPayment(loanType, acctNo, QrPaymentRequest(request.channel, request.methodType, request.payAmount))
                        .map(QrPaymentResponseFunction()::apply)
            }
}
