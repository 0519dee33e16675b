/*
 * Request body carrying a reference id, a topic id and a document type; Gson writes each private
 * field under its named key.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class GenerateLoanDocumentRequest(
    @SerializedName("refID") private val refID: String,
    @SerializedName("topicID") private val topicID: String,
    @SerializedName("docType") private val docType: String
) {
}
