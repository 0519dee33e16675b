/*
 * Carries a disbursement's cancellation date, id and status code as non-null strings.
 */
package android.app

data class CancelDisbursement (
    val cancelDate: String,
    val disbursementId: String,
    val disbursementStatusCode: String
)
