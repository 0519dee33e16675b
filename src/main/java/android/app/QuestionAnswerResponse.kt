/*
 * Gson model for one question's answers. The question code is declared non-null; the self answer,
 * reviewer answer, reviewer remark and order are declared nullable.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class QuestionAnswerResponse(
    @SerializedName("questionCode") val questionCode: String,
    @SerializedName("selfAnswer") val selfAnswer: String?,
    @SerializedName("reviewerAnswer") val reviewerAnswer: String?,
    @SerializedName("reviewerRemark") val reviewerRemark: String?,
    @SerializedName("questionOrder") val questionOrder: Int?
)
