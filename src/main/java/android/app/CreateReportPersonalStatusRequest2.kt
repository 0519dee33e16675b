/*
 * Holds a personal status report request as four strings, and toString prints all four under the
 * label CreateReportPersonalStatus.
 */
package android.app

data class CreateReportPersonalStatusRequest2(
    val requestNo: String,
    val reason: String,
    val subReason: String,
    val disabilityCardExpire: String
) {
    override fun toString(): String =
        "CreateReportPersonalStatus(requestNo=$requestNo, reason=$reason, subReason=$subReason, " +
            "disabilityCardExpire=$disabilityCardExpire)"
}
