package android.app

import com.google.gson.annotations.SerializedName

/**
 * The body of a suspension update (updateSuspension). Gson writes each property under the same key, so renaming a property leaves the JSON unchanged.
 */
data class UpdateSuspensionRequest2(
    @SerializedName("requestNo")
    val requestNo: String,
    @SerializedName("requestReason")
    val requestReason: String,
    @SerializedName("requestStatus")
    val requestStatus: String
)
