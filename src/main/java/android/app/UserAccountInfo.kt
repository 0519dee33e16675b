/*
 * Holds a loan account's details as plain values: names, balances, payment and due dates,
 * interest, penalties, legal fees and status flags. Date fields are Strings and amounts are
 * Doubles. Only seven fields are non-null, so code that reads most amounts and dates must handle
 * null.
 */
package android.app

data class UserAccountInfo(
    val accName: String,
    val accNo: String,
    val accumBillPrinciple: Double?,
    val afterFirstPaymentTranAmount: Double?,
    val balanceAmt: Double?,
    val beforFirstPaymentTranAmount: Double?,
    val firstPaymentDate: String?,
    val graceFlag: String,
    val humanCapitalFlag: String,
    val grpFlag: String?,
    val grpFlagUpdDate: String?,
    val intPayOff: Double?,
    val lastCalIntDate: String?,
    val lastDueDate: String?,
    val lastPaymentAmount: Double?,
    val lastPaymentDate: String?,
    val lateChargeAmt: Double?,
    val loanAccStatusName: String,
    val loanTypeName: String,
    val maxTrandate: String?,
    val nextBillDate: String?,
    val stuName: String?,
    val sumInterestRemain: Double?,
    val sumPrincipleRemain: Double?,
    val sumTranAmount: Double?,
    val summaryDate: String?,
    val totalAmt: Double,
    val grandAmtPayoff: Double?,
    val courtFee: Double?,
    val lawyerFee: Double?,
    val legalStatusCode: String?,
    val legalStatusName: String?,
    val grpFlagDesc: String?,
    val fineBeforeAdjustment: Double?,
    val litigationExpense: Double?,
)
