/*
 * Parcelable record of a document's metadata. writeToParcel writes it field by field, and
 * DocumentDetailCreator rebuilds it in the same order. The Android framework finds that creator
 * through the static CREATOR field.
 */
package android.app

import android.os.Parcel
import android.os.Parcelable

data class DocumentDetail(
    val docFormat: String?,
    val docId: String,
    val docName: String,
    val docType: String,
    val refId: String,
    val size: Long,
    val topicId: String,
    var groupId: String = "",
    val groupName: String = "",
    var docDesc: String? = null,
    val uneditableFlag: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the read order in createFromParcel exactly; adding or reordering a
     * field means changing both, or values shift into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(docFormat)
        parcel.writeString(docId)
        parcel.writeString(docName)
        parcel.writeString(docType)
        parcel.writeString(refId)
        parcel.writeLong(size)
        parcel.writeString(topicId)
        parcel.writeString(groupId)
        parcel.writeString(groupName)
        parcel.writeString(docDesc)
        // The flag travels as the int 1 or 0 and is read back with != 0.
        parcel.writeInt(if (uneditableFlag) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentDetail> = DocumentDetailCreator()
    }

    class DocumentDetailCreator : Parcelable.Creator<DocumentDetail> {
        override fun createFromParcel(parcel: Parcel): DocumentDetail {
            // Each !! read throws NullPointerException if a non-null property arrives as null;
            // only docFormat and docDesc accept null.
            return DocumentDetail(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DocumentDetail?> {
            return arrayOfNulls(size)
        }
    }
}
