/*
 * Gson-mapped upload result that maps capitalised JSON keys onto its properties and gives value
 * semantics over all six fields: equals, hashCode and toString each cover the private format and
 * version too.
 */
package android.app

import com.google.gson.annotations.SerializedName

class UploadDocumentResponse {
    /**
     * Keys use the capitalised ID spelling, so JSON documentID and topicID fill documentId and
     * topicId.
     */
    @SerializedName("documentID")
    val documentId: String = ""

    @SerializedName("topicID")
    val topicId: String = ""

    @SerializedName("name")
    val name: String = ""

    @SerializedName("format")
    private val format: String = ""

    /**
     * A missing key leaves the initial value, such as 0 for size, because the class has a
     * no-argument constructor and Gson only assigns fields present in the JSON.
     */
    @SerializedName("size")
    val size: Long = 0L

    @SerializedName("version")
    private val version: String? = null

    /**
     * Compares all six fields, including the private format and version, so two responses
     * differing only in version are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UploadDocumentResponse) {
            return false
        }
        if (documentId != other.documentId) {
            return false
        }
        if (topicId != other.topicId) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (format != other.format) {
            return false
        }
        if (size != other.size) {
            return false
        }
        if (version != other.version) {
            return false
        }
        return true
    }

    /**
     * Folds the same six fields with multiplier 31, with a null version counting as 0, so equal
     * objects always hash alike.
     */
    override fun hashCode(): Int {
        var result = documentId.hashCode()
        result = result * 31 + topicId.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + format.hashCode()
        result = result * 31 + size.hashCode()
        result = result * 31 + (version?.hashCode() ?: 0)
        return result
    }

    /**
     * Private format and version are included, so the printed form shows every field.
     */
    override fun toString(): String {
        var sb = StringBuilder("UploadDocumentResponse(documentId=")
        sb.append(documentId)
        sb.append(", topicId=")
        sb.append(topicId)
        sb.append(", name=")
        sb.append(name)
        sb.append(", format=")
        sb.append(format)
        sb.append(", size=")
        sb.append(size)
        sb.append(", version=")
        sb.append(version)
        sb.append(")")
        return sb.toString()
    }
}
