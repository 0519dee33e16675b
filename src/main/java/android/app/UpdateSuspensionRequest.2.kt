package android.app

import com.google.gson.annotations.SerializedName

/**
 * Gson writes each property under the same key, so renaming a property leaves the JSON unchanged.
 */
data class UpdateSuspensionRequest(
    @SerializedName("requestNo")
    val requestNo: String,
    @SerializedName("requestReason")
    val requestReason: String,
    @SerializedName("requestStatus")
    val requestStatus: String
)
