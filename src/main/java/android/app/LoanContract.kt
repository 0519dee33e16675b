package android.app

/**
 * Loan contract with its status and dates.
 */
data class LoanContract(
    val contractId: String,
    val contractStatusCode: String,
    val processDate: String?,
    val requiredSignWithin: String?
)
