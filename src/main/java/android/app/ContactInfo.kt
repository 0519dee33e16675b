package android.app

import android.os.Parcel
import android.os.Parcelable

data class ContactInfo(
        var email: String?,
        var emailDisplay: String?,
        val mobileNo: String?,
        val mobileNoDisplay: String?,
        var telNo: String?
) : Parcelable {
    /**
     * Reads must match writeToParcel's order exactly; all five are nullable strings, so no
     * presence flags are needed.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    /**
     * This write order is what the Parcel constructor reads back; reordering either side silently
     * swaps field values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(emailDisplay)
        parcel.writeString(mobileNo)
        parcel.writeString(mobileNoDisplay)
        parcel.writeString(telNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactInfo> {
        override fun createFromParcel(parcel: Parcel): ContactInfo {
            return ContactInfo(parcel)
        }

        override fun newArray(size: Int): Array<ContactInfo?> {
            return arrayOfNulls(size)
        }
    }
}
