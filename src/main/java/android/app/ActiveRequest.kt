/*
 * Immutable record of one request: number, reason, status and date are required, while the due
 * date, effective period and reject details may be null.
 */
package android.app

data class ActiveRequest(
    val requestNo: String,
    val requestReason: String,
    val requestStatus: String,
    val requestDate: String,
    val docSubmitDue: String?,
    val effectiveStart: String?,
    val effectiveEnd: String?,
    val rejectReason: String?,
    val subReason: String?
)
