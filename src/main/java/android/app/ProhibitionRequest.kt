package android.app

import com.google.gson.annotations.SerializedName

/**
 * Both fields may be null, and their JSON keys are set by SerializedName.
 */
data class ProhibitionRequest(
    @SerializedName("categoryCode")
    val categoryCode: String?,
    @SerializedName("questionAnswer")
    val questionAnswer: List<QuestionAnswerRequest>?
)
