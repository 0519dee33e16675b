/*
 * Gson-mapped loan payment summary: outstanding debt, due and overdue details, court and lawyer
 * fees, litigation expense, promotions, and open flags, statuses and contact phones for tdr and
 * compromise.
 */
package android.app

import com.google.gson.annotations.SerializedName

/**
 * Only debtBalance is a non-null Double, while every other field may be null; the JSON key
 * lastDuePayment fills the property lastDueDate.
 */
data class PaymentInfoResponse(
    @SerializedName("debtBalance") val debtBalance: Double,
    @SerializedName("lastDuePayment") val lastDueDate: String?,
    @SerializedName("duePayment") val duePayment: PaymentDueResponse?,
    @SerializedName("overduePayment") val overduePayment: PaymentOverdueResponse?,
    @SerializedName("courtFee") val courtFee: Double?,
    @SerializedName("lawyerFee") val lawyerFee: Double?,
    @SerializedName("litigationExpense") val litigationExpense: Double?,
    @SerializedName("promotions") val promotions: List<PromotionResponse>?,
    @SerializedName("tdrOpen") val tdrOpen: String?,
    @SerializedName("tdrStatusCode") val tdrStatusCode: String?,
    @SerializedName("tdrStatusName") val tdrStatusName: String?,
    @SerializedName("tdrContactPhoneNo") val tdrContactPhoneNo: String?,
    @SerializedName("compromiseContactPhoneNo") val compromiseContactPhoneNo: String?,
    @SerializedName("compromiseOpen") val compromiseOpen: String?,
    @SerializedName("compromiseStatusCode") val compromiseStatusCode: String?,
    @SerializedName("compromiseStatusName") val compromiseStatusName: String?
)
