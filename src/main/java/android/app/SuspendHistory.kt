/*
 * One suspension request's number, reason, status and date, plus nullable document-due, effective,
 * suspend-end and rejection fields.
 */
package android.app

data class SuspendHistory(
    val requestNo: String,
    val requestReason: String,
    val requestStatus: String,
    val requestDate: String,
    val docSubmitDue: String?,
    val effectiveStart: String?,
    val effectiveEnd: String?,
    val suspendEnd: String?,
    val rejectReason: String?
)
