/*
 * Holds payment state: debtBalance is the only non-null field. Due and overdue details, court,
 * lawyer and litigation costs, promotions, and the tdr and compromise fields are nullable.
 */
package android.app

data class PaymentInfo(
    val debtBalance: Double,
    val lastDuePayment: String?,
    val duePayment: PaymentDetailDomain?,
    val overduePayment: PaymentMethodDomain?,
    val courtFee: Double?,
    val lawyerFee: Double?,
    val litigationExpense: Double?,
    val promotions: List<FeeBreakdown>?,
    val tdrOpen: String?,
    val tdrStatusCode: String?,
    val tdrStatusName: String?,
    val tdrContactPhoneNo: String?,
    val compromiseContactPhoneNo: String?,
    val compromiseOpen: String?,
    val compromiseStatusCode: String?,
    val compromiseStatusName: String?
)
