/*
 * Gson-mapped approval result: an approval date or a reject reason with its code, each possibly
 * null.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class ApprovalResponse(
    @SerializedName("approvalDate") val approvalDate: String?,
    @SerializedName("rejectReason") val rejectReason: String?,
    @SerializedName("rejectReasonCode") val rejectReasonCode: String?
)
