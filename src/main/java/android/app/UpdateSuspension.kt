/*
 * Holds a suspension request's number, reason and loan status together.
 */
package android.app

data class UpdateSuspension(
    val requestNo: String,
    val requestReason: SuspensionStatusMapper,
    val requestStatus: LoanStatus
)
