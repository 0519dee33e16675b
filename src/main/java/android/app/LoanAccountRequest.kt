/*
 * Request pairing loan detail with a loan type and account number.
 */
package android.app

class LoanAccountRequest(
    val request: LoanRequestDetail,
    val loanType: String,
    val acctNo: String
) : PlaceholderBase()
