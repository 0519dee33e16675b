/*
 * Holds a created postponement request: number, reason, status, document submit due and optional
 * reject code.
 */
package android.app

data class CreatePostponeInfo(
    val requestNo: String,
    val requestReason: String,
    val requestStatus: String,
    val docSubmitDue: String,
    val rejectReasonCode: String?,

    ) {
}
