/*
 * Holds one postponement request's number, reason, status and optional status details.
 */
package android.app

data class PostponeStatus2(
    val requestNo: String,
    val requestReason: String,
    val requestStatus: String,
    val statusInfo: String?
) {
    /**
     * Because it is declared in the body, remark is left out of equals, hashCode, copy and the
     * custom toString; it starts empty.
     */
    var remark: String = ""

    override fun toString(): String =
        "PostponeStatus(requestNo=$requestNo, requestReason=$requestReason, requestStatus=$requestStatus, statusInfo=$statusInfo)"
}
