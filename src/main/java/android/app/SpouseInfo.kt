/*
 * Parcelable spouse record that is written and read field by field. createFromParcel must read the
 * fields in the same order that writeToParcel writes them.
 */
package android.app

import android.os.Parcel
import android.os.Parcelable

data class SpouseInfo(
        val firstName: String?,
        val lastName: String?,
        val maritalStatus: String) : Parcelable {

    /**
     * Computed once at construction. A null part prints as "null": for example, a null first name
     * and a last name of "X" give "null X".
     */
    val fullName: String = "$firstName $lastName"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(maritalStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpouseInfo> {
        override fun createFromParcel(parcel: Parcel): SpouseInfo {
            return SpouseInfo(
                    firstName = parcel.readString(),
                    lastName = parcel.readString(),
                    maritalStatus = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SpouseInfo?> {
            return arrayOfNulls(size)
        }
    }
}
