/*
 * Maps the JSON reply about a suspension request. The type requires the request number, reason,
 * status and the personal report flag, and lets the status info and personal requirement status be
 * null.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class SuspendStatusResponse(
    @SerializedName("requestNo")
    val requestNo: String,
    @SerializedName("requestReason")
    val requestReason: String,
    @SerializedName("requestStatus")
    val requestStatus: String,
    @SerializedName("statusInfo")
    val statusInfo: String?,
    @SerializedName("requirePersonalReport")
    val requirePersonalReport: Boolean,
    @SerializedName("personalRequireStatus")
    val personalRequireStatus: String?
)
