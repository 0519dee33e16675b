/*
 * Request payload for saving a disbursement; id and amount are required, other fields nullable,
 * signType alone mutable.
 */
package android.app

data class SaveDisbursementRequestInfo(
    val disbursementId: String,
    val disburseAmount: String,
    val allowanceRateCode: String?,
    var signType: String?,
    val receivingAccountInfo: RequestReceivingAccountInfo?,
    val humancapConsentFlag: String?,
    val humancapConsentDesc: String?,
    val reqOverConsentDesc: String?
)
