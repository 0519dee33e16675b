/*
 * Bundles a request reason, a request status and postpone additional info together.
 */
package android.app

data class CreatePostpone(
    val requestReason: IncomeType,
    val requestStatus: LoanStatus,
    val additionalInfo: PostponeAdditionalInfo
)
