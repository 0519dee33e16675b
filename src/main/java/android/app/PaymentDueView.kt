/*
 * Immutable set of display strings for a payment due. The caption and the four amounts are
 * required, while accrued principal, dates, fees and promotion may be null.
 */
package android.app

data class PaymentDueView (
        val caption: String,
        val accumulateInterest: String,
        val principal: String,
        val penalty: String,
        val totalAmount: String,
        val accruedPrincipal: String?,
        val dueDate: String?,
        val payDate: String?,
        val courtFee: String?,
        val lawyerFee: String?,
        val litigationExpense: String?,
        val promotion: Promotion?

)
