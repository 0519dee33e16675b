package android.app

import com.google.gson.annotations.SerializedName

/**
 * Response object สำหรับ submit loan application
 */
data class SubmitLoanAppResponse(
    @SerializedName("loanAppId")
    val loanAppId: String?,
    @SerializedName("loanAppNo")
    val loanAppNo: String?,
    @SerializedName("processDate")
    val processDate: String?
)
