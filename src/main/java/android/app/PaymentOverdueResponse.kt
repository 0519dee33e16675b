/*
 * Gson response model for an overdue payment, mapping each JSON key by SerializedName to a
 * caption, interest, principal, penalty, total, optional fees and an optional promotion.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class PaymentOverdueResponse(
    @SerializedName("caption") val caption: String,
    @SerializedName("accumulateInterest") val accumulateInterest: Double,
    @SerializedName("principal") val principal: Double,
    @SerializedName("penalty") val penalty: Double,
    @SerializedName("totalAmount") val totalAmount: Double,
    @SerializedName("courtFee") val courtFee: Double?,
    @SerializedName("lawyerFee") val lawyerFee: Double?,
    @SerializedName("litigationExpense") val litigationExpense: Double?,
    @SerializedName("promotion") val promotion: PromotionResponse?,
)
