/*
 * Nullable id, number and process date of a submitted loan application.
 */
package android.app

data class SubmitLoanAppInfo(
    val loanAppId: String?,
    val loanAppNo: String?,
    val processDate: String?
)
