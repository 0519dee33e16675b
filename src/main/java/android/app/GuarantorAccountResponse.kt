/*
 * Gson model for one account that the user guarantees, with its balance, overdue days, loan
 * status, legal status and group flag.
 */
package android.app

import com.google.gson.annotations.SerializedName

/**
 * Codes come paired with display text: loanAccStatus with loanAccStatusName, legalStatusCode with
 * legalStatusName, and grpFlag with grpFlagDesc. Balance, overdue days and the legal and group
 * pairs are nullable, while totalAmt is not.
 */
data class GuarantorAccountResponse(
        @SerializedName("accName")
        val accName: String,
        @SerializedName("acctNo")
        val acctNo: String,
        @SerializedName("balanceAmt")
        val balanceAmt: Double?,
        @SerializedName("daysOverdue")
        val daysOverdue: Int?,
        @SerializedName("loanAccStatus")
        val loanAccStatus: String,
        @SerializedName("loanAccStatusName")
        val loanAccStatusName: String,
        @SerializedName("loanTypeName")
        val loanTypeName: String,
        @SerializedName("totalAmt")
        val totalAmt: Double,
        @SerializedName("legalStatusCode")
        val legalStatusCode: String?,
        @SerializedName("legalStatusName")
        val legalStatusName: String?,
        @SerializedName("grpFlag")
        val grpFlag: String?,
        @SerializedName("grpFlagDesc")
        val grpFlagDesc: String?
)
