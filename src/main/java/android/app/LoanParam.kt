/*
 * Data class carrying a loan type and an account number, extending BaseParam.
 */
package android.app

data class LoanParam(val loanType: String, val acctNo: String) : BaseParam()
