/*
 * Holds the reply to a postponement request, read by Gson with each property bound to the JSON key
 * named in its annotation.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class CreatePostponeResponse(
    @SerializedName("requestNo")
        var requestNo: String,
    @SerializedName("requestReason")
        var requestReason: String,
    @SerializedName("requestStatus")
        var requestStatus: String,
    @SerializedName("docSubmitDue")
        var docSubmitDue: String,
    @SerializedName("rejectReasonCode")
        var rejectReasonCode: String
)
