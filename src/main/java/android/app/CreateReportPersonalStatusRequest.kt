/*
 * Carries the four fields of a personal-status report request, each serialized by Gson under its
 * annotated name.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class CreateReportPersonalStatusRequest(
    @SerializedName("requestNo") private val requestNo: String,
    @SerializedName("reason") private val reason: String,
    @SerializedName("subReason") private val subReason: String,
    @SerializedName("disabilityCardExpire") private val disabilityCardExpire: String
)
