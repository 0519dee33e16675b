package android.app

/** Maps the server's counter-service answer to the amount, the pay-in slip and the steps. */
class CounterPaymentMapper : Mapper<CounterPaymentResponse, CounterPayment> {
    fun toDomain(value: CounterPaymentResponse): CounterPayment = apply(value)

    override fun apply(value: CounterPaymentResponse): CounterPayment = CounterPayment(
        value.payAmount,
        PayInSlip(value.payInSlip.content, value.payInSlip.saveAsName, value.payInSlip.format),
        value.paymentInstruction
    )
}
