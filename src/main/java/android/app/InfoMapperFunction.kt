/*
 * Converts an AtmPaymentResponse into an AtmPayment by copying its pay amount and payment
 * instruction.
 */
package android.app

class InfoMapperFunction(private val mapper: AtmPaymentMapper) :
        wj5<AtmPaymentResponse, AtmPayment> {
    override fun g(result: AtmPaymentResponse): AtmPayment {
        return AtmPayment(result.payAmount, result.paymentInstruction)
    }
}
