/*
 * Request parameters pairing a loan type with an account number.
 */
package android.app

class LoanTypeRequest2(
    val loanType: String,
    val acctNo: String
) : BaseParam()
