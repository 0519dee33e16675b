/*
 * Passes an email template ID and its value between Android components as a Parcelable.
 */
package android.app

import android.os.Parcel
import android.os.Parcelable

data class EmailSetting(
    var templateId: String,
    var value: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(templateId)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EmailSetting> = EmailSettingCreator()
    }

    class EmailSettingCreator : Parcelable.Creator<EmailSetting> {
        override fun createFromParcel(parcel: Parcel): EmailSetting {
            // Reads templateId first and then value, the same order writeToParcel writes them. A
            // null string read from the parcel throws NullPointerException.
            return EmailSetting(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<EmailSetting?> {
            return arrayOfNulls(size)
        }
    }
}
