/*
 * Response carrying a loan application ID, read from the JSON key loanAppID.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class LoanAppPersonalInfoResponse(
    @SerializedName("loanAppID") val loanAppId: String,
)
