/*
 * Parcelable role with a nullable description and id. Its display name is the description, or an
 * empty string when that is null.
 */
package android.app

import android.os.Parcel
import android.os.Parcelable

data class RoleItem(
    val roleDesc: String?,
    var roleId: String?
) : DisplayNameProvider, Parcelable {

    override fun displayName(): String {
        return roleDesc.orEmpty()
    }

    /**
     * Reads roleDesc then roleId, the order writeToParcel writes them, so changing either side
     * alone would swap the fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(roleDesc)
        parcel.writeString(roleId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoleItem> {
        override fun createFromParcel(parcel: Parcel): RoleItem {
            return RoleItem(parcel)
        }

        override fun newArray(size: Int): Array<RoleItem?> {
            return arrayOfNulls(size)
        }
    }
}
