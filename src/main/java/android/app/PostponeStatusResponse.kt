/*
 * Gson-mapped status of a postponement request: its number, reason and status, plus optional
 * status information.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class PostponeStatusResponse(
    @SerializedName("requestNo")
    val requestNo: String,
    @SerializedName("requestReason")
    val requestReason: String,
    @SerializedName("requestStatus")
    val requestStatus: String,
    @SerializedName("statusInfo")
    val statusInfo: String?
)
