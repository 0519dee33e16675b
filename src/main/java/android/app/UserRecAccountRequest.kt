package android.app

/**
 * The receiving account to check against a contract (checkUserRecAccount): the contract, the
 * account number and the bank's code, as CheckRecAccountUseCase reads them.
 */
data class UserRecAccountRequest(
    val contractId: String,
    val accNo: String,
    val bankCode: String
)
