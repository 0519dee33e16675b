/*
 * Gson request body for one question's answer, where only questionCode is required and the rest
 * default to null. The @field target puts each serialized name on the backing field.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class QuestionAnswerRequest(

	@field:SerializedName("questionCode")
	val questionCode: String,

	@field:SerializedName("selfAnswer")
	val selfAnswer: String? = null,

	@field:SerializedName("reviewerAnswer")
	val reviewerAnswer: String? = null,

	@field:SerializedName("reviewerRemark")
	val reviewerRemark: String? = null,

	@field:SerializedName("questionOrder")
	val questionOrder: Int? = null
)
