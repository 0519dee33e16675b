/*
 * Gson-mapped response with request number, reason code and request status, each read from the
 * same-named JSON key.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class CreateAdjustmentResponse(
    @field:SerializedName("requestNo")
    val requestNo: String,
    @field:SerializedName("reasonCode")
    val reasonCode: String,
    @field:SerializedName("requestStatus")
    val requestStatus: String
)
