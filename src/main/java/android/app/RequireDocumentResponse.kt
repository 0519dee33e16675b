/*
 * Gson model of one required-document entry, with each property bound to the JSON key of the same
 * name.
 */
package android.app

import com.google.gson.annotations.SerializedName

/**
 * Only type and topicID are declared non-null. requiredFlag is a nullable Boolean, so a missing
 * flag must be handled apart from true and false.
 */
data class RequireDocumentResponse(
    @SerializedName("example")
    val example: String?,
    @SerializedName("form")
    val form: String?,
    @SerializedName("type")
    val type: String,
    @SerializedName("docDescription")
    val docDescription: String?,
    @SerializedName("topicID")
    val topicID: String,
    @SerializedName("subType")
    val subType: String?,
    @SerializedName("requiredFlag")
    val requiredFlag: Boolean?,
    @SerializedName("groupID")
    val groupID: String?,
    @SerializedName("groupName")
    val groupName: String?,
    @SerializedName("additionalID")
    val additionalID: String?
)
