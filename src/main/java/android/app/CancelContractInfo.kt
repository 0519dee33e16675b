/*
 * Holds a contract's identifier and status code, plus an optional cancellation date.
 */
package android.app

data class CancelContractInfo(
    val cancelDate: String?,
    val contractId: String,
    val contractStatusCode: String
)
