/*
 * Gson-mapped record of one postpone request; every field is a non-null String except
 * rejectReason, but Gson can still leave any of them null when the key is missing.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class PostponeHistoryData(
    @SerializedName("requestNo")
    var requestNo: String,

    @SerializedName("requestReason")
    var requestReason: String,

    @SerializedName("requestStatus")
    var requestStatus: String,

    @SerializedName("requestDate")
    var requestDate: String,

    @SerializedName("docSubmitDue")
    var docSubmitDue: String,

    @SerializedName("effectiveStart")
    var effectiveStart: String,

    @SerializedName("effectiveEnd")
    var effectiveEnd: String,

    @SerializedName("rejectReason")
    var rejectReason: String?,
)
