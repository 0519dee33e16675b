package android.app

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field is nullable, defaulting to null when absent. The phone numbers come under two sets
 * of names: mobileNo/telNo as the profile reads them, homePhoneNo/mobilePhoneNo as the application
 * sends them.
 */
data class ContactInfo(
        var email: String? = null,
        var emailDisplay: String? = null,
        val mobileNo: String? = null,
        val mobileNoDisplay: String? = null,
        var telNo: String? = null,
        var homePhoneNo: String? = null,
        var mobilePhoneNo: String? = null,
        var mobilePhoneNoDisplay: String? = null
) : Parcelable {
    /**
     * Reads must match writeToParcel's order exactly; all eight are nullable strings, so no
     * presence flags are needed.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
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
        parcel.writeString(homePhoneNo)
        parcel.writeString(mobilePhoneNo)
        parcel.writeString(mobilePhoneNoDisplay)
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
