/*
 * Gson-bound amounts due on a payment, with a caption and due date; the core amounts are non-null
 * doubles, while court fee, lawyer fee, litigation expense and promotion may be null.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class PaymentDueResponse(
    @SerializedName("caption") val caption: String,
    @SerializedName("accumulateInterest") val accumulateInterest: Double,
    @SerializedName("principal") val principal: Double,
    @SerializedName("penalty") val penalty: Double,
    @SerializedName("totalAmount") val totalAmount: Double,
    @SerializedName("accruedPrincipal") val accruedPrincipal: Double,
    @SerializedName("dueDate") val dueDate: String,
    @SerializedName("courtFee") val courtFee: Double?,
    @SerializedName("lawyerFee") val lawyerFee: Double?,
    @SerializedName("litigationExpense") val litigationExpense: Double?,
    @SerializedName("promotion") val promotion: PromotionResponse?,
)
