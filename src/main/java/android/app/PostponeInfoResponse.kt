/*
 * Describes one postpone request decoded by Gson: its number, date, reason and status, and the
 * submitting user's snapshot, plus due and effective dates, documents, rejection reason and loan
 * details, which the nullable types allow to be missing.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class PostponeInfoResponse(
        @SerializedName("docSubmitDue") val docSubmitDue: String?,
        @SerializedName("effectiveEnd") val effectiveEnd: String?,
        @SerializedName("effectiveStart") val effectiveStart: String?,
        @SerializedName("postponeRequestDoc") val postponeRequestDoc: List<PostponeRequestDocResponse>?,
        @SerializedName("requestDate") val requestDate: String,
        @SerializedName("requestNo") val requestNo: String,
        @SerializedName("requestReason") val requestReason: String,
        @SerializedName("requestStatus") val requestStatus: String,
        @SerializedName("rejectReason") val rejectReason: String?,
        @SerializedName("additionalInfo") val additionalInfo: LoanInfoDto?,
        @SerializedName("userInfo") val userInfo: UserInfoSnapshotResponse
)
