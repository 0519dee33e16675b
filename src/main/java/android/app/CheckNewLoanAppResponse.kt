/*
 * Gson-mapped reply holding availability, an overtime flag, a remark and a loan status; only
 * available is non-null.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class CheckNewLoanAppResponse(
    @SerializedName("available")
    val available: Boolean,
    @SerializedName("overtimeFlag")
    val overtimeFlag: Boolean?,
    @SerializedName("remark")
    val remark: String?,
    @SerializedName("loanAppStatus")
    val loanAppStatus: LoanAppStatusResponse?,
)
