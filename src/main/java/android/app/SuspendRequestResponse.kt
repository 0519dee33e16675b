package android.app

import com.google.gson.annotations.SerializedName

/**
 * One suspension request as the server keeps it (getSuspendRequestV2): its number, reason, status
 * and dates, its documents, the reason's additional info and the borrower as the request recorded
 * them.
 */
data class SuspendRequestResponse(
    @SerializedName("requestNo") val requestNo: String,
    @SerializedName("requestReason") val requestReason: String,
    @SerializedName("requestStatus") val requestStatus: String,
    @SerializedName("requestDate") val requestDate: String,
    @SerializedName("docSubmitDue") val docSubmitDue: String?,
    @SerializedName("effectiveStart") val effectiveStart: String?,
    @SerializedName("effectiveEnd") val effectiveEnd: String?,
    @SerializedName("suspendEnd") val suspendEnd: String?,
    @SerializedName("rejectReason") val rejectReason: String?,
    @SerializedName("subReason") val subReason: String?,
    @SerializedName("suspendRequestDoc") val suspendRequestDoc: List<PostponeRequestDocResponse>?,
    @SerializedName("additionalInfo") val additionInfo: SuspensionAdditionalInfoResponse?,
    @SerializedName("userInfo") val userInfo: UserInfoSnapshotResponse
)
