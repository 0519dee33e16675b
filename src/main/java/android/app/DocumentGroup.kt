/*
 * Holds one document type's metadata and its list of DocumentItem2 entries, and carries them
 * between components as a Parcelable. writeToParcel and
 * DocumentUploadGroupCreator.createFromParcel must handle the same fields in the same order,
 * because a parcel stores values without field names. The nested documents are written by their
 * own writeToParcel and read back through DocumentItem2.CREATOR. equals, hashCode and toString
 * cover the same twelve constructor fields that are parcelled.
 */
package android.app

import android.os.Parcel
import android.os.Parcelable

/**
 * A document type with its files. docName, docTypeName and isOriginal are set by the loan
 * application's document list (DocumentListResultObserver); they are kept in memory only (not
 * parcelled, compared or printed).
 */
data class DocumentGroup(
    var documentType: String = "",
    var topicId: String = "",
    var exampleId: String? = null,
    var formId: String? = null,
    var docTitle: String = "",
    var docDescription: String? = null,
    var requireFlag: Boolean = false,
    var requestDocuments: List<DocumentItem2> = arrayListOf(),
    var groupId: String = "",
    var additionalId: String? = null,
    var formStaticFlag: Boolean = false,
    var exampleStaticFlag: Boolean = false,
    var docName: String = "",
    var docTypeName: String = "",
    var isOriginal: Boolean = false
) : Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes the fields in a fixed order; adding, removing or reordering one here needs the same
     * change in createFromParcel, or every later field is read from the wrong position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(documentType)
            writeString(topicId)
            writeString(exampleId)
            writeString(formId)
            writeString(docTitle)
            writeString(docDescription)
            // Booleans are written as 1 or 0; the reader treats any non-zero int as true.
            writeInt((if (requireFlag) 1 else 0))
            // Count followed by each document, without per-item null markers
            writeInt(requestDocuments.size)
            // Each item appends its fields directly into this parcel, so the reader must call
            // DocumentItem2.CREATOR exactly size times before it reaches groupId; an empty list
            // writes only the count 0.
            for (document in requestDocuments) {
                document.writeToParcel(this, flags)
            }
            writeString(groupId)
            writeString(additionalId)
            writeInt((if (formStaticFlag) 1 else 0))
            writeInt((if (exampleStaticFlag) 1 else 0))
        }
    }

    /**
     * Compares the twelve parcelled fields one by one and stops at the first difference;
     * requestDocuments uses list equality, so element order and each DocumentItem2's equals
     * matter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocumentGroup) return false
        if (documentType != other.documentType) return false
        if (topicId != other.topicId) return false
        if (exampleId != other.exampleId) return false
        if (formId != other.formId) return false
        if (docTitle != other.docTitle) return false
        if (docDescription != other.docDescription) return false
        if (requireFlag != other.requireFlag) return false
        if (requestDocuments != other.requestDocuments) return false
        if (groupId != other.groupId) return false
        if (additionalId != other.additionalId) return false
        if (formStaticFlag != other.formStaticFlag) return false
        if (exampleStaticFlag != other.exampleStaticFlag) return false
        return true
    }

    /**
     * Combines the same fields as equals with the multiply-by-31 step, so equal objects hash
     * equally; null strings and false flags add 0, true flags add 1. Two groups that differ only
     * in exampleStaticFlag differ by exactly 1, since that flag is added last.
     */
    override fun hashCode(): Int {
        var result = documentType.hashCode()
        result = 31 * result + topicId.hashCode()
        result = 31 * result + (exampleId?.hashCode() ?: 0)
        result = 31 * result + (formId?.hashCode() ?: 0)
        result = 31 * result + docTitle.hashCode()
        result = 31 * result + (docDescription?.hashCode() ?: 0)
        result = 31 * result + (if (requireFlag) 1 else 0)
        result = 31 * result + requestDocuments.hashCode()
        result = 31 * result + groupId.hashCode()
        result = 31 * result + (additionalId?.hashCode() ?: 0)
        result = 31 * result + (if (formStaticFlag) 1 else 0)
        result = 31 * result + (if (exampleStaticFlag) 1 else 0)
        return result
    }

    /**
     * The printed label reads DocumentUploadGroup.
     */
    override fun toString(): String =
        "DocumentUploadGroup(documentType=$documentType, topicId=$topicId, exampleId=$exampleId, formId=$formId, " +
            "docTitle=$docTitle, docDescription=$docDescription, requireFlag=$requireFlag, " +
            "requestDocuments=$requestDocuments, groupId=$groupId, additionalId=$additionalId, " +
            "formStaticFlag=$formStaticFlag, exampleStaticFlag=$exampleStaticFlag)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentGroup> = DocumentUploadGroupCreator()
    }
}

/**
 * Rebuilds a DocumentGroup by reading the values back in the exact order writeToParcel wrote them.
 */
internal class DocumentUploadGroupCreator: Parcelable.Creator<DocumentGroup> {
    override fun createFromParcel(parcel: Parcel): DocumentGroup {
        val documentType = parcel.readString()
        val topicId = parcel.readString()
        val exampleId = parcel.readString()
        val formId = parcel.readString()
        val docTitle = parcel.readString()
        val docDescription = parcel.readString()
        val requireFlag = parcel.readInt() != 0
        // The count comes before the items; 0 leaves the list empty, and a negative count makes
        // the ArrayList constructor throw IllegalArgumentException.
        val count = parcel.readInt()
        val requestDocuments = ArrayList<DocumentItem2>(count)
        repeat(count) {
            requestDocuments.add(DocumentItem2.CREATOR.createFromParcel(parcel))
        }
        val groupId = parcel.readString()
        val additionalId = parcel.readString()
        val formStaticFlag = parcel.readInt() != 0
        val exampleStaticFlag = parcel.readInt() != 0
        // documentType, topicId, docTitle and groupId are written from non-null properties, so !!
        // holds for parcels made by writeToParcel; a null read there throws NullPointerException.
        // docName, docTypeName and isOriginal take their constructor defaults.
        return DocumentGroup(documentType!!, topicId!!, exampleId, formId, docTitle!!, docDescription, requireFlag,
            requestDocuments, groupId!!, additionalId, formStaticFlag, exampleStaticFlag)
    }

    /**
     * Returns an array of the requested size filled with nulls, as the Parcelable.Creator contract
     * expects.
     */
    override fun newArray(size: Int): Array<DocumentGroup?> {
        return arrayOfNulls(size)
    }
}
