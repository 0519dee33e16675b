/*
 * A request carrying a loan type and account number, extending PlaceholderBase.
 */
package android.app

class LoanTypeRequest(val loanType: String, val accNo: String) : PlaceholderBase()
