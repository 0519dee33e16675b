/*
 * Amounts and due date of one payment due; the court, lawyer, litigation and promotion values may
 * be null.
 */
package android.app

data class PaymentDue(
    val caption: String,
    val accumulateInterest: Double,
    val principal: Double,
    val penalty: Double,
    val totalAmount: Double,
    val accruedPrincipal : Double,
    val dueDate: String,
    val courtFee: Double?,
    val lawyerFee: Double?,
    val litigationExpense: Double?,
    val promotion: Promotion?
)
