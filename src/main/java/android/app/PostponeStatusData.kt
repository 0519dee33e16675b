/*
 * Gson model of a loan's postpone status. It carries grace, suspend and overdue flags and a count
 * of approved requests. The due amount, today's flag, active request and history are optional and
 * may arrive null.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class PostponeStatusData(
    @SerializedName("gracePeriod") val gracePeriod: Boolean,
    @SerializedName("onSuspendPeriod") val onSuspendPeriod: Boolean,
    @SerializedName("overdueFlag") val overDueFlag: Boolean,
    @SerializedName("todayRequested") val todayRequested: Boolean?,
    @SerializedName("numApprovedRequest") val numApprovedRequest: Int,
    @SerializedName("paymentDueAmount") val paymentDueAmount: Double?,
    @SerializedName("activeRequest") val activeRequest: ActiveRequestData?,
    @SerializedName("history") val history: List<PostponeHistoryData>?
)
