/*
 * Carries three strings through a Parcel round trip: writeToParcel writes them in declaration
 * order, and CREATOR reads them back in that same order.
 */
package android.app

import android.os.Parcel
import android.os.Parcelable

data class VerifyChannel(
    val channel: String,
    val channelInfo: String,
    val displayChannelInfo: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channel)
        parcel.writeString(channelInfo)
        parcel.writeString(displayChannelInfo)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VerifyChannel> {
        /**
         * The reading order must match writeToParcel; each !! throws if the string read is null.
         */
        override fun createFromParcel(parcel: Parcel): VerifyChannel = VerifyChannel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<VerifyChannel?> = arrayOfNulls(size)
    }
}
