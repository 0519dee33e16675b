/*
 * Data holder carrying only the loan application ID as a string.
 */
package android.app

data class LoanAppPersonalInfo(val loanAppId: String)
