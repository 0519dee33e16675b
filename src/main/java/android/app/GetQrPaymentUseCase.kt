package android.app

import javax.inject.Inject

class GetQrPaymentUseCase @Inject constructor(
        threadDispatcher: ThreadDispatcher,
        val repository: PaymentRepository
) : UseCase<QrPaymentRequestParams, zi5<*>>(threadDispatcher) {
    override fun buildUseCase(params: QrPaymentRequestParams): zi5<*> =
            with(params) {
                // Loan type and account number are passed separately; only channel, method type
                // and pay amount are copied from request.
                repository.paymentApi
                        .getQrPayment(loanType, acctNo, QrPaymentRequest2(request.channel, request.methodType, request.payAmount))
                        .e(QrPaymentResponseFunction(ProfileInfoMapper()))
            }
}
