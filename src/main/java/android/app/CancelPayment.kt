/*
 * Holds optional payment info, a payment amount and a list of instruction strings.
 */
package android.app

data class CancelPayment (
    val paymentInfo : PaymentInfo?,
    val paymentAmount : Double,
    val paymentInstructions : List<String>
)
