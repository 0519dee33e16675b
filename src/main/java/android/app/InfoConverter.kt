/*
 * Turns a CancelPaymentResponse into a CancelPayment and copies the amount unchanged.
 */
package android.app

class InfoConverter {
    fun convert(info: CancelPaymentResponse): CancelPayment {
        val p = info.paymentInfo
        // paymentInfo stays null when the response has none; otherwise its content, saveAsName and
        // format are copied.
        val paymentInfo = if (p != null) PaymentInfo(p.content, p.saveAsName, p.format) else null
        val amount = info.paymentAmount
        // A missing instruction list becomes an empty one, so CancelPayment never gets null
        // instructions.
        val instructions = info.paymentInstructions ?: emptyList()
        return CancelPayment(paymentInfo, amount, instructions)
    }
}
