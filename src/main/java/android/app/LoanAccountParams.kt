/*
 * Params subtype carrying a read-only loan type and account number.
 */
package android.app

class LoanAccountParams(val loanType: String, val acctNo: String) : Params()
