/*
 * Holds one guarantor loan account record. Balance, overdue days, legal status and group flags are
 * nullable; total amount is not.
 */
package android.app

data class GuarantorAccount(
    val accName: String,
    val acctNo: String,
    val balanceAmt: Double?,
    val daysOverdue: Int?,
    val loanAccStatus: String,
    val loanAccStatusName: String,
    val loanTypeName: String,
    val totalAmt: Double,
    val legalStatusCode: String?,
    val legalStatusName: String?,
    val grpFlag: String?,
    val grpFlagDesc: String?
)
