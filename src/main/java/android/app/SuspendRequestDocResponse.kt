/*
 * Gson model for one document of a suspension request. Fields are filled from JSON keys named by
 * SerializedName, read only through getters, and compared by value. equals and hashCode cover the
 * same nine fields, so equal objects hash alike. toString prints the values under their JSON key
 * names.
 */
package android.app

import com.google.gson.annotations.SerializedName

class SuspendRequestDocResponse {
    /**
     * Defaults hold when a key is missing, since the class has a no-argument constructor for Gson
     * to call before it sets fields.
     */
    @SerializedName("docFormat")
    private val docFormat: String? = null

    @SerializedName("docID")
    private val docId: String = ""

    @SerializedName("topicID")
    private val topicId: String = ""

    @SerializedName("docName")
    private val docName: String = ""

    @SerializedName("docType")
    private val docType: String = ""

    @SerializedName("refID")
    private val refId: String = ""

    /**
     * A missing size key leaves 0.
     */
    @SerializedName("size")
    private val size: Long = 0

    @SerializedName("groupID")
    private val groupId: String? = null

    @SerializedName("groupName")
    private val groupName: String? = null
    fun getDocFormat(): String? {
        return docFormat
    }

    fun getDocId(): String {
        return docId
    }

    fun getDocName(): String {
        return docName
    }

    fun getDocType(): String {
        return docType
    }

    fun getGroupId(): String? {
        return groupId
    }

    fun getGroupName(): String? {
        return groupName
    }

    fun getRefId(): String {
        return refId
    }

    fun getSize(): Long {
        return size
    }

    fun getTopicId(): String {
        return topicId
    }

    /**
     * Checks identity first, then type, then each field in declaration order, and returns false at
     * the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SuspendRequestDocResponse) {
            return false
        }
        if (docFormat != other.docFormat) {
            return false
        }
        if (docId != other.docId) {
            return false
        }
        if (topicId != other.topicId) {
            return false
        }
        if (docName != other.docName) {
            return false
        }
        if (docType != other.docType) {
            return false
        }
        if (refId != other.refId) {
            return false
        }
        if (size != other.size) {
            return false
        }
        if (groupId != other.groupId) {
            return false
        }
        if (groupName != other.groupName) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Starts from docFormat's hash, or 0 for null, then multiplies by 31 and adds each later
        // field's hash. For example, with docFormat null and docId "a" (hash 97), the second step
        // gives 0*31+97 = 97. Int overflow wraps around as usual.
        var result = docFormat?.hashCode() ?: 0
        result = result * 31 + docId.hashCode()
        result = result * 31 + topicId.hashCode()
        result = result * 31 + docName.hashCode()
        result = result * 31 + docType.hashCode()
        result = result * 31 + refId.hashCode()
        // A Long hashes by folding its high and low 32 bits together.
        result = result * 31 + size.hashCode()
        result = result * 31 + (groupId?.hashCode() ?: 0)
        result = result * 31 + (groupName?.hashCode() ?: 0)
        return result
    }

    /**
     * Unset nullable fields print as null.
     */
    override fun toString(): String {
        return "SuspendRequestDocResponse(docFormat=$docFormat, docID=$docId, topicID=$topicId, docName=$docName, " +
                "docType=$docType, refID=$refId, size=$size, groupID=$groupId, groupName=$groupName)"
    }
}
