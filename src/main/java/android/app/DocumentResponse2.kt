package android.app

import com.google.gson.annotations.SerializedName

/**
 * Gson binds each JSON key named in SerializedName to the property; only questionless fields here,
 * and size must be numeric.
 */
data class DocumentResponse(
    @SerializedName("docID") val docID: String,
    @SerializedName("topicID") val topicID: String,
    @SerializedName("version") val version: String,
    @SerializedName("name") val name: String,
    @SerializedName("format") val format: String,
    @SerializedName("size") val size: Int,
    @SerializedName("docType") val docType: String,
    @SerializedName("subType") val subType: String,
    @SerializedName("description") val description: String
)
