/*
 * Gson model mapping the requestNo, requestReason and requestStatus JSON keys of a suspension
 * update response.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class UpdateSuspensionResponse(
    @SerializedName("requestNo") var requestNo: String,
    @SerializedName("requestReason") var requestReason: String,
    @SerializedName("requestStatus") var requestStatus: String,
)
