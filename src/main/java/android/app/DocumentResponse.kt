package android.app

import com.google.gson.annotations.SerializedName

/**
 * docId, format and name can still be null when Gson reads a response lacking them.
 * Gson binds each JSON key named in SerializedName to the property; size must be numeric.
 */
data class DocumentResponse (
    @SerializedName("description") val description: String?,
    @SerializedName("docID") val docId: String,
    @SerializedName("docType") val docType: String?,
    @SerializedName("format") val format: String,
    @SerializedName("name") val name: String,
    @SerializedName("size") val size: Long,
    @SerializedName("topicID") val topicId: String?,
    @SerializedName("uneditableFlag") val uneditableFlag: Boolean?,
    @SerializedName("version") val version: String? = null,
    @SerializedName("subType") val subType: String? = null
)
