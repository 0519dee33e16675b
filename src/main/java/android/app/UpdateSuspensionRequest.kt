/*
 * Request to update the suspension of one account, built on BaseRequest.
 */
package android.app

class UpdateSuspensionRequest(
    val loanType: String,
    val acctNo: String,
    val updateSuspensionRequestDetail: UpdateSuspension
) : BaseRequest()
