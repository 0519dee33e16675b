/*
 * Bundles the loan type, account and request numbers with the status report request body.
 */
package android.app

data class CreateReportPersonalStatusParam(
        val loanType: String,
        val acctNo: String,
        val requestNo: String,
        val createReportPersonalStatus: CreateReportPersonalStatusRequest
) : DataWrapper()
