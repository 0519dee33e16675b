/*
 * Gson model of a suspension request result. Number, reason and status are required, while
 * subReason may be null.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class CreateSuspensionInfoResponse(
    @SerializedName("requestNo") val requestNo: String,
    @SerializedName("requestReason") val requestReason: String,
    @SerializedName("requestStatus") val requestStatus: String,
    @SerializedName("subReason") val subReason: String?,
)
