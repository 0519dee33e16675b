/*
 * Gson-bound reply to a postpone update, holding the request number, reason, status and document
 * submission due value as non-null strings.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class UpdatePostponeResponse(
    @SerializedName("requestNo") val requestNo: String,
    @SerializedName("requestReason") val requestReason: String,
    @SerializedName("requestStatus") val requestStatus: String,
    @SerializedName("docSubmitDue") val docSubmitDue: String,
)
