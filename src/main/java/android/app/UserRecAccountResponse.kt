/*
 * Gson model of a borrower's receiving bank account and payment frequency. Bank code, account
 * number and account name are declared non-null. Branch number, branch name and both payment
 * frequency fields are nullable, so callers must expect them to be missing.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class UserRecAccountResponse(
    @SerializedName("borrowerAccBankCode") val borrowerAccBankCode: String,
    @SerializedName("borrowerAccNo") val borrowerAccNo: String,
    @SerializedName("borrowerAccName") val borrowerAccName: String,
    @SerializedName("borrowerAccBranchNo") val borrowerAccBranchNo: String?,
    @SerializedName("borrowerAccBranchName") val borrowerAccBranchName: String?,
    @SerializedName("paymentFrequencyCode") val paymentFrequencyCode: String?,
    @SerializedName("paymentFrequencyName") val paymentFrequencyName: String?,
)
