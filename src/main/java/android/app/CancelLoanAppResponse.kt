/*
 * Gson fills this with a cancellation's date, application ID (JSON key "loanAppID") and status
 * code.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class CancelLoanAppResponse(
    @SerializedName("cancelDate") val cancelDate: String,
    @SerializedName("loanAppID") val loanAppId: String,
    @SerializedName("appStatusCode") val appStatusCode: String
)
