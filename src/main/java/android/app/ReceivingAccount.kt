package android.app

import android.os.Parcel
import android.os.Parcelable

/** The bank account that the borrower's money is paid into. */
data class ReceivingAccount(
    val acctNo: String,
    val acctType: String,
    val bank: String
) : Parcelable {
    var bankName: String? = null

    /** The bank's name (its code when the name is unknown) and the account number. */
    val displayLabel: String
        get() = "${bankName ?: bank} $acctNo"

    private constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!) {
        bankName = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(acctNo)
        parcel.writeString(acctType)
        parcel.writeString(bank)
        parcel.writeString(bankName)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ReceivingAccount> {
        override fun createFromParcel(parcel: Parcel) = ReceivingAccount(parcel)

        override fun newArray(size: Int): Array<ReceivingAccount?> = arrayOfNulls(size)
    }
}
