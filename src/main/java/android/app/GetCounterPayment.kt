/*
 * Holds a payment channel, method type and amount.
 */
package android.app

data class GetCounterPayment(
    val channel: String,
    val methodType: String,
    val payAmount: Double
)
