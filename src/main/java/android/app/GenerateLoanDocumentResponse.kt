/*
 * Gson-mapped description of a generated loan document: its document and topic ids, version, name
 * and format, size, document type and page count.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class GenerateLoanDocumentResponse(
    @SerializedName("docID")
    var docID: String,
    @SerializedName("topicID")
    var topicID: String,
    @SerializedName("version")
    var version: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("format")
    var format: String,
    @SerializedName("size")
    var size: Int,
    @SerializedName("docType")
    var docType: String,
    @SerializedName("totalPage")
    var totalPage: Int,
)
