/*
 * Parcelable holder of a creation date string and a list of EmailSetting entries. writeToParcel
 * writes the date, then the list size, then each setting in turn. The Parcel constructor reads
 * them back in that same order, using the size to know how many EmailSetting records to rebuild
 * through EmailSetting's CREATOR. A null date read from the parcel throws.
 */
package android.app

import android.os.Parcel
import android.os.Parcelable

data class EmailSettingInfo (

        var createdDate: String,

        var settings: List<EmailSetting>

) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.let {
                val list = mutableListOf<EmailSetting>()
                // A stored size of zero gives an empty list.
                val size = it.readInt()
                for (x in 0 until size) {
                    val settings = EmailSetting.CREATOR.createFromParcel(it)
                    list.add(settings)
                }
                list
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createdDate)
        parcel.writeInt(settings.size)
        for (x in settings) {
            x.writeToParcel(parcel,  flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmailSettingInfo> {
        override fun createFromParcel(parcel: Parcel): EmailSettingInfo {
            return EmailSettingInfo(parcel)
        }

        override fun newArray(size: Int): Array<EmailSettingInfo?> {
            return arrayOfNulls(size)
        }
    }
}
