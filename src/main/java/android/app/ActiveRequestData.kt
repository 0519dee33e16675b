/*
 * Holds one active request as Gson maps it from JSON, with each field bound to its serialized
 * name. Number, reason, status and date are typed non-null, while the document due date, effective
 * period, reject reason and sub-reason may be null.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class ActiveRequestData(
    @SerializedName("requestNo")
    var requestNo: String,
    @SerializedName("requestReason")
    var requestReason: String,
    @SerializedName("requestStatus")
    var requestStatus: String,
    @SerializedName("requestDate")
    var requestDate: String,
    @SerializedName("docSubmitDue")
    var docSubmitDue: String?,
    @SerializedName("effectiveStart")
    var effectiveStart: String?,
    @SerializedName("effectiveEnd")
    var effectiveEnd: String?,
    @SerializedName("rejectReason")
    var rejectReason: String?,
    @SerializedName("subReason")
    var subReason: String?
)
