/*
 * Identifies a loan status lookup by loan type, account number and request number.
 */
package android.app

class LoanStatusRequest(
    val loanType: String,
    val acctNo: String,
    val requestNo: String
) : BaseParam()
