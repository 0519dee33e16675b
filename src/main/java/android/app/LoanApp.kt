/*
 * Loan application availability, overtime flag, and optional remark and status.
 */
package android.app

data class LoanApp(
    val available: Boolean,
    val overtimeFlag: Boolean,
    val remark: String?,
    val loanAppStatus: LoanAppStatus?
)
