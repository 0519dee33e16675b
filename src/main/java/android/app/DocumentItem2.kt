package android.app

import android.os.Parcel
import android.os.Parcelable

/** A loan document kept in a document group: its id, type, name, size and the application it belongs to. */
data class DocumentItem2(
    val docFormat: String?,
    val docId: String,
    val docName: String?,
    val docType: String,
    val refId: String?,
    val size: Long?,
    val topicId: String?,
    val uneditableFlag: Boolean?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(docFormat)
        dest.writeString(docId)
        dest.writeString(docName)
        dest.writeString(docType)
        dest.writeString(refId)
        dest.writeValue(size)
        dest.writeString(topicId)
        dest.writeValue(uneditableFlag)
    }

    companion object CREATOR : Parcelable.Creator<DocumentItem2> {
        override fun createFromParcel(parcel: Parcel) = DocumentItem2(
            parcel.readString(), parcel.readString().orEmpty(), parcel.readString(), parcel.readString().orEmpty(),
            parcel.readString(), parcel.readValue(Long::class.java.classLoader) as Long?, parcel.readString(),
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        )

        override fun newArray(size: Int): Array<DocumentItem2?> = arrayOfNulls(size)
    }
}
