/*
 * Immutable set of overdue amounts stored as strings; only the three legal costs and promotion can
 * be null.
 */
package android.app

data class PaymentOverdueView(
        val caption:String,
        val accumulateInterest:String,
        val principal:String,
        val penalty:String,
        val totalAmount:String,
        val courtFee:String?,
        val lawyerFee:String?,
        val litigationExpense:String?,
        val promotion:Promotion?
)
