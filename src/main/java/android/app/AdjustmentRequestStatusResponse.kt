/*
 * Describes, through Gson field names, the state of deduction adjustment requests for an employer.
 * It holds the current, minimum and optional default deduction amounts. It also holds the count of
 * approved requests, the active request if any, and the history list.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class AdjustmentRequestStatusResponse(
    @SerializedName("allowNewRequest")
    val allowNewRequest: Boolean,
    @SerializedName("defaultDeductAmount")
    val defaultDeductAmount: Double?,
    @SerializedName("currentDeductAmount")
    val currentDeductAmount: Double,
    @SerializedName("minDeductAmount")
    val minDeductAmount: Double,
    @SerializedName("numApprovedRequest")
    val numApprovedRequest: Int,
    @SerializedName("lastCalculateDefaultAmount")
    val lastCalculateDefaultAmount: String?,
    @SerializedName("employer")
    val employer: String,
    @SerializedName("activeRequest")
    val activeRequest: AdjustmentInfoResponse?,
    @SerializedName("history")
    val history: List<AdjustmentInfoResponse>
)
