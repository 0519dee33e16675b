/*
 * Hand-written Parcelable for a user's addresses, delivery choice and work info. writeToParcel and
 * CREATOR must keep exactly the same field order. Each nullable field is preceded by an int flag,
 * 0 for null and 1 for present, and the nested object is written only when the flag is 1.
 */
package android.app

import android.os.Parcel
import android.os.Parcelable

data class UserAddresses(
    val deliveryAddr: AddressInfo?,
    var deliveryAs: String,
    val houseRegisterAddr: AddressInfo,
    var residenceAddr: AddressInfo?,
    /**
     * บ้านเลขที่เดียวกับที่อยู่ตามทะเบียนบ้าน
     */
    var residenceAsHouseRegister: Boolean,
    var workInfo: WorkInfo2?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (deliveryAddr == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deliveryAddr.writeToParcel(parcel, flags)
        }
        parcel.writeString(deliveryAs)
        houseRegisterAddr.writeToParcel(parcel, flags)
        if (residenceAddr == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // residenceAddr is a var, so Kotlin cannot smart-cast it after the null check, and !!
            // is used instead.
            residenceAddr!!.writeToParcel(parcel, flags)
        }
        // The Boolean is stored as 1 or 0; reading treats any nonzero int as true.
        parcel.writeInt(if (residenceAsHouseRegister) 1 else 0)
        if (workInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            workInfo!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserAddresses> {
        override fun createFromParcel(parcel: Parcel): UserAddresses {
            // Kotlin evaluates the arguments left to right, so the reads consume the parcel in the
            // same order writeToParcel wrote it. For example, when deliveryAddr was null, its flag
            // reads 0 and the next read is deliveryAs.
            return UserAddresses(
                if (parcel.readInt() == 0) null else AddressInfo.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                AddressInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else AddressInfo.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) WorkInfo2.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<UserAddresses?> {
            return arrayOfNulls(size)
        }
    }
}
