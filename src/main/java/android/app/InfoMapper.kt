/*
 * Maps a CounterPaymentResponse to a CounterPayment. It copies the pay-in slip's content,
 * saveAsName and format into a new PayInSlip and carries over payAmount and paymentInstruction.
 */
package android.app

class InfoMapper(val mapper: ReservedPlaceholder) : Mapper<CounterPaymentResponse, CounterPayment> {
    override fun apply(response: CounterPaymentResponse): CounterPayment {
        val payload = PayInSlip(
            content = response.payInSlip.content,
            saveAsName = response.payInSlip.saveAsName,
            format = response.payInSlip.format
        )

        return CounterPayment(
            payAmount = response.payAmount,
            payInSlip = payload,
            paymentInstruction = response.paymentInstruction
        )
    }
}
