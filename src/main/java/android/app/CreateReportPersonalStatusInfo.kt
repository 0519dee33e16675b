/*
 * Pairs a request number with a list of suspend documents that may be null.
 */
package android.app

data class CreateReportPersonalStatusInfo(
    val requestNo: String,
    val suspendRequestDoc: List<DocumentItem2>?
)
