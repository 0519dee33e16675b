/*
 * Request parameters pairing a loan type with an account number, on BaseParam.
 */
package android.app

class LoanDisbursementRequest(
    val loanType: String,
    val acctNo: String,
): BaseParam()
