/*
 * Mutable request record in which only the due date and sub-reason may be null.
 */
package android.app

data class PostponeAndSuspensionInfo(
    var requestType: RequestType,
    var requestNo: String,
    var requestReason: String,
    var requestStatus: String,
    var docSubmitDue: String?,
    var subReason: String?
)
