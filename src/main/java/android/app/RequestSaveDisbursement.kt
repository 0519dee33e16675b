package android.app

/**
 * A disbursement request as step 1 fills it (LoanDisbursementViewModel.submitDisbursement) and the
 * confirm step saves it (SaveDisbursementUseCase): the tuition amount, the living-allowance rate,
 * how it is signed, the account the allowance goes to and the consent texts. signType is cleared
 * when step 1 closes.
 */
data class RequestSaveDisbursement(
    val disbursementId: String,
    val disburseAmount: String,
    val allowanceRateCode: String?,
    var signType: String?,
    val receivingAccountInfo: RequestReceivingAccountInfo?,
    val humancapConsentFlag: String?,
    val humancapConsentDesc: String?,
    val reqOverConsentDesc: String?
)
