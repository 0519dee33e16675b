/*
 * Parameter object identifying a loan by type, account number and request number.
 */
package android.app

class LoanRequestParam(
    val loanType: String,
    val acctNo: String,
    val requestNo: String
) : BaseParam()
