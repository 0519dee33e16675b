package android.app

/**
 * An account's payment information as the app works with it: the amounts as numbers, the due and
 * overdue parts and the promotions mapped from the server's answer (ApplicationDetailMapper).
 */
data class PaymentInfo2(
    val debtBalance: Double,
    val lastDuePayment: String?,
    val duePayment: PaymentDue?,
    val overduePayment: PaymentOverdue?,
    val courtFee: Double?,
    val lawyerFee: Double?,
    val litigationExpense: Double?,
    val promotions: List<Promotion>?,
    val tdrOpen: String?,
    val tdrStatusCode: String?,
    val tdrStatusName: String?,
    val tdrContactPhoneNo: String?,
    val compromiseContactPhoneNo: String?,
    val compromiseOpen: String?,
    val compromiseStatusCode: String?,
    val compromiseStatusName: String?
)
