package android.app

import com.google.gson.annotations.SerializedName

/** The receiving bank account and terms saved on a loan contract (SaveLoanContractUseCase's request). */
data class LoanContractBody(
    @SerializedName("borrowerAccBankCode") val borrowerAccBankCode: String?,
    @SerializedName("borrowerAccNo") val borrowerAccNo: String?,
    @SerializedName("borrowerAccNoDisplay") val borrowerAccNoDisplay: String?,
    @SerializedName("borrowerAccName") val borrowerAccName: String?,
    @SerializedName("borrowerAccBranchNo") val borrowerAccBranchNo: String?,
    @SerializedName("borrowerAccBranchName") val borrowerAccBranchName: String?,
    @SerializedName("contractType") val contractType: String?,
    @SerializedName("signType") val signType: String?,
    @SerializedName("paymentFrequencyFlag") val paymentFrequencyFlag: String?
)
