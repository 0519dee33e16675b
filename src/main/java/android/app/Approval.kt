/*
 * Holds an approval result: its date, or a reject reason with its code.
 */
package android.app

data class Approval(
    val approvalDate: String?,
    val rejectReason: String?,
    val rejectReasonCode: String?,
)
