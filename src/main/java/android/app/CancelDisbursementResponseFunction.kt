package android.app

import io.reactivex.functions.Function

/** Turns a refund payment answer into the domain's CancelPayment through the converter. */
class CancelDisbursementResponseFunction(private val converter: InfoConverter) :
    Function<CancelPaymentResponse, CancelPayment> {
    override fun apply(response: CancelPaymentResponse): CancelPayment = converter.convert(response)
}
