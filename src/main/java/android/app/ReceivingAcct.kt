/*
 * Parcelable receiving account whose displayLabel puts bankName, which starts as bank and can be
 * changed, above the formatted account number.
 */
package android.app

import android.os.Parcel
import com.valdenia.dsl.core.extension.toDisplayAccountNo

data class ReceivingAcct(
    val acctNo: String,
    val acctType: String,
    val bank: String
) : android.os.Parcelable {
    var bankName: String = bank
    /**
     * Only the three constructor values are written, so a changed bankName comes back as bank
     * after unparceling.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(acctNo)
        out.writeString(acctType)
        out.writeString(bank)
    }
    override fun describeContents(): Int {
        return 0
    }

    val displayLabel: String
        get() = "$bankName\n(${acctNo.toDisplayAccountNo()})"

    companion object CREATOR : android.os.Parcelable.Creator<ReceivingAcct> {
        /**
         * Reads the strings in the order writeToParcel writes them; a null string fails !! with
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): ReceivingAcct {
            return ReceivingAcct(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ReceivingAcct?> {
            return arrayOfNulls(size)
        }
    }
}
