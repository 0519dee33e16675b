/*
 * Holds overdue payment amounts with a caption. The legal fee amounts and the promotion are
 * nullable, so they may be absent.
 */
package android.app

data class PaymentOverdue(
    val caption: String,
    val accumulateInterest: Double,
    val principal: Double,
    val penalty: Double,
    val totalAmount: Double,
    val courtFee: Double?,      // ค่าธรรมเนียมศาล
    val lawyerFee: Double?,     // ค่าทนายความ
    val litigationExpense: Double?, // ค่าใช้จ่ายในการดำเนินคดี
    val promotion: FeeBreakdown?, // ข้อมูลโปรโมชัน
)
