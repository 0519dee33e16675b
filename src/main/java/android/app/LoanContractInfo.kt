/*
 * Holds one loan contract as the app uses it: payout account, status, guarantor, documents and
 * cancellation state.
 */
package android.app

/**
 * Only contractId, contractStatusCode and cancelableFlag are non-null, and only contractDetail may
 * be left out when constructing.
 */
data class LoanContractInfo(
    val borrowerAccInfo: BankAccountInfo?,
    val contractId: String,
    val contractNo: String?,
    val contractStatusCode: String,
    val contractCompleteDate: String?,
    val requiredGuarantor: Boolean?,
    val guarantorInfo: GuarantorInfo?,
    val guarantorSameAs: String?,
    val document: List<DocumentItem>?,
    val cancelProcess: CancelProcess?,
    val cancelHistory: List<CancelHistory>?,
    val cancelableFlag: Boolean,
    /** The contract's detail text, as the contract screens show it. */
    val contractDetail: String? = null
)
