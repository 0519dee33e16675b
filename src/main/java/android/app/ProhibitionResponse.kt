/*
 * Gson-read category code and question answers, either of which may be null.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class ProhibitionResponse(
    @SerializedName("categoryCode")
    val categoryCode: String?,
    @SerializedName("questionAnswer")
    val questionAnswer: List<QuestionAnswerResponse>?
)
