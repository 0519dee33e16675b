/*
 * Gson model of the borrower's receiving bank account; JSON keys with the borrower prefix fill
 * shorter private fields, which are read through explicit getters.
 */
package android.app

import com.google.gson.annotations.SerializedName

/**
 * Only bankCode has a default; every other field must be passed when the object is built in code.
 */
data class ReceivingAccountInfo2(
        @SerializedName("borrowerAccBankCode") private val bankCode: String? = null,
        @SerializedName("borrowerAccNo") private val accNo: String,
        @SerializedName("borrowerAccNoDisplay") private val accNoDisplay: String,
        @SerializedName("borrowerAccName") private val accName: String,
        @SerializedName("borrowerAccBranchNo") private val branchNo: Int,
        @SerializedName("borrowerAccBranchName") private val branchName: String,
        @SerializedName("editableFlag") private val editableFlag: Boolean
) {
    fun getBankCode(): String? { return bankCode }

    fun getBranchName(): String { return branchName }

    fun getBranchNo(): Int { return branchNo }

    fun getAccName(): String { return accName }

    fun getAccNo(): String { return accNo }

    fun getAccNoDisplay(): String { return accNoDisplay }

    fun getEditableFlag(): Boolean { return editableFlag }

    /**
     * Prints every field under its JSON key name, labelled ReceivingAccountInfoResponse, so the
     * text includes the full account number.
     */
    override fun toString(): String =
            "ReceivingAccountInfoResponse(borrowerAccBankCode=$bankCode, borrowerAccNo=$accNo, " +
                    "borrowerAccNoDisplay=$accNoDisplay, borrowerAccName=$accName, borrowerAccBranchNo=$branchNo, " +
                    "borrowerAccBranchName=$branchName, editableFlag=$editableFlag)"
}
