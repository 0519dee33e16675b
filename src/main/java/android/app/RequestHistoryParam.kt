/*
 * Request history query parameter keyed by loan type and account number.
 */
package android.app

data class RequestHistoryParam(val loanType: String, val acctNo: String) : PlaceholderBase()
