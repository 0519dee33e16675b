/*
 * Holds one postpone request record, where the submit due date, the effective period and the
 * reject reason may be absent.
 */
package android.app

data class PostponeHistory(
    val requestNo: String,
    val requestReason: String,
    val requestStatus: String,
    val requestDate: String,
    val docSubmitDue: String?,
    val effectiveStart: String?,
    val effectiveEnd: String?,
    val rejectReason: String?
)
