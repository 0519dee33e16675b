/*
 * Immutable payment summary data: debt balance, due and overdue details, fees, promotions, and TDR
 * and compromise values, statuses and phones. Only debtBalance and promotions are non-null.
 */
package android.app

data class PaymentInfoView(
    val debtBalance: String,
    val lastDuePayment: String?,
    val duePayment: PaymentDueView?,
    val overduePayment: PaymentOverdueView?,
    val courtFee: String?,
    val lawyerFee: String?,
    val litigationExpense: String?,
    val promotions: List<PromotionsView>,
    val tdrOpen: String?,
    val tdrStatusCode: String?,
    val tdrStatusName: String?,
    val tdrContactPhoneNo: String?,
    val compromiseContactPhoneNo: String?,
    val compromiseOpen: String?,
    val compromiseStatusCode: String?,
    val compromiseStatusName: String?
)
