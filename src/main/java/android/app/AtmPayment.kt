/*
 * Holds an ATM payment amount with its list of instruction lines.
 */
package android.app

data class AtmPayment(
    val payAmount: Double,
    val paymentInstruction: ArrayList<String>
)
