/*
 * Gson-mapped result for one verified document item, carrying its topic, type, pass flag and
 * failure reason with code.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class ItemResponse(@SerializedName("topicID") val topicID: String,
    @SerializedName("docType") val docType: String,
    @SerializedName("verifyFailReason") val verifyFailReason: String,
    @SerializedName("verifyFailReasonCode") val verifyFailReasonCode: String,
    @SerializedName("verifyResultFlag") val verifyResultFlag: Boolean)
