/*
 * Makes VerifyUser Parcelable by hand. writeToParcel writes the channel count, then each channel,
 * then verifyUserRefID. createFromParcel reads them back in that same order, so both methods must
 * change together.
 */
package android.app

import android.os.Parcel
import android.os.Parcelable

data class VerifyUser(var verifyChannels: List<VerifyChannel>, val verifyUserRefID: String) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count comes first so the reader knows how many channels to read before the id
        // string.
        out.writeInt(verifyChannels.size)
        verifyChannels.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeString(verifyUserRefID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyUser> {
        override fun createFromParcel(parcel: Parcel): VerifyUser {
            val size = parcel.readInt()
            val verifyChannels = ArrayList<VerifyChannel>(size)
            repeat(size) {
                verifyChannels.add(VerifyChannel.CREATOR.createFromParcel(parcel))
            }
            // The id is read last. A null string in the parcel throws NullPointerException through
            // !!.
            return VerifyUser(verifyChannels, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VerifyUser?> {
            return arrayOfNulls(size)
        }
    }
}
