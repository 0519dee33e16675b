/*
 * Describes one uploaded loan document read from JSON: document and topic IDs, name, format, a
 * Long size and an optional version.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class LoanUploadDocumentResponse (

        @SerializedName("docID") var docId: String,
        @SerializedName("topicID") var topicId: String,
        @SerializedName("name") var name: String,
        @SerializedName("format") var format: String,
        @SerializedName("size") var size: Long,
        @SerializedName("version") var version: String?
)
