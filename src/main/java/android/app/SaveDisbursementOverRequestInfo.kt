/*
 * Groups a disbursement id and amount with an optional rate code, sign type, request and account
 * details.
 */
package android.app

data class SaveDisbursementOverRequestInfo(
    val disbursementId: String,
    val disburseAmount: String,
    val allowanceRateCode: String?,
    val signType: String?,
    val requestDisbursementInfo: RequestDisbursementInfo?,
    val receivingAccountInfo: RequestReceivingAccountInfo?,
)
