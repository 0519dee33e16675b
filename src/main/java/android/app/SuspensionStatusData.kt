/*
 * Gson model of a suspension status: two required flags, an optional personal requirement status,
 * an optional active request and an optional history list.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class SuspensionStatusData(
    @SerializedName("gracePeriod")
    val gracePeriod: Boolean,

    @SerializedName("requirePersonalReport")
    val requirePersonalReport: Boolean,

    @SerializedName("personalRequireStatus")
    val personalRequireStatus: String?,

    @SerializedName("activeRequest")
    val activeRequest: ActiveRequestData?,

    @SerializedName("history")
    val history: List<SuspendHistoryData>?
)
