package android.app

/** Maps the server's ATM answer to the amount and the steps to pay at the ATM. */
class AtmPaymentMapper : Mapper<AtmPaymentResponse, AtmPayment> {
    override fun apply(value: AtmPaymentResponse): AtmPayment = AtmPayment(value.payAmount, value.paymentInstruction)
}
