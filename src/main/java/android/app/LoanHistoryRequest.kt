/*
 * Request parameters for loan history, where histType, offset and size may be null.
 */
package android.app

class LoanHistoryRequest(
    val acctNo: String,
    val histType: String?,
    val loanType: String,
    val offset: String?,
    val size: String?,
    val username: String,
    val year: String
) : BaseParam()
