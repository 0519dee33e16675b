/*
 * Plain holder of one payment's id, type, amount and date.
 */
package android.app

class PaymentInfo3(
    val paymentId: String,
    val paymentType: String,
    val payAmount: Double,
    val payDate: String
)
