/*
 * Gson parses one account's two request summaries into this class; either block may be null, and
 * both share the RequestStatusSummary shape.
 */
package android.app

import com.google.gson.annotations.SerializedName

/** The borrower's current suspension and postponement requests, each with its status. */
data class SummaryRequestStatusResponse(
    @SerializedName("suspendStatus") val suspendStatus: RequestStatusSummary?,
    @SerializedName("postponeStatus") val postponeStatus: RequestStatusSummary?
) {
    /**
     * requirePersonalReport is a non-null Boolean, unlike the nullable String fields.
     */
    data class RequestStatusSummary(
        @SerializedName("requestNo") val requestNo: String?,
        @SerializedName("requestReason") val requestReason: String?,
        @SerializedName("requestStatus") val requestStatus: String?,
        @SerializedName("statusInfo") val statusInfo: String?,
        @SerializedName("requirePersonalReport") val requirePersonalReport: Boolean,
        @SerializedName("personalRequireStatus") val personalRequireStatus: String?
    )
}
