/*
 * Gson model of one document in a postponement request response. Only the format, group id and
 * group name are declared nullable, and all fields are mutable.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class PostponeRequestDocResponse(
    @SerializedName("docFormat")
    var docFormat: String?,
    @SerializedName("docID")
	var docID: String,
    @SerializedName("topicID")
	var topicID: String,
    @SerializedName("docName")
	var docName: String,
    @SerializedName("docType")
	var docType: String,
    @SerializedName("refID")
	var refID: String,
    @SerializedName("size")
	var size: Long,
    @SerializedName("groupID")
	var groupID: String?,
    @SerializedName("groupName")
	var groupName: String?
)
