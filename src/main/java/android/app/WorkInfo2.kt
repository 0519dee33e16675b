/*
 * Holds work details and moves them through a Parcel. writeToParcel writes the four strings in
 * declaration order, then the income and the address, each behind an int presence flag. The Parcel
 * constructor reads them back in the same order, using the companion's helpers for the flagged
 * values. The empty-string and 0.0 defaults apply only to direct construction.
 */
package android.app

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

data class WorkInfo2(
        val company: String? = "",
        val occupation: String = "",
        val other: String? = "",
        val position: String? = "",
        val monthlyIncome: Double? = 0.0,
        val workingAddress: WorkingAddressInfo? = null
) : Parcelable {
    /**
     * occupation is a non-null String, so writeToParcel never writes null there, and the read
     * asserts that with !!.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            readIncome(parcel),
            readWorkingAddress(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(company)
        parcel.writeString(occupation)
        parcel.writeString(other)
        parcel.writeString(position)
        // A flag of 0 means null and nothing follows; 1 means the value follows. For example, an
        // income of 25000.0 is written as 1 and then 25000.0.
        if (monthlyIncome == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(monthlyIncome)
        }
        if (workingAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Only the address's fields are written, with no class name, so the reader rebuilds it
            // through WorkingAddressInfo's creator.
            workingAddress.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkInfo2> {
        // The flagged reads stand outside the constructor call: a branch inside it does not pass
        // Robolectric's bytecode verifier.
        private fun readIncome(parcel: Parcel): Double? =
            if (parcel.readInt() == 0) null else parcel.readDouble()

        private fun readWorkingAddress(parcel: Parcel): WorkingAddressInfo? =
            if (parcel.readInt() == 0) null else parcelableCreator<WorkingAddressInfo>().createFromParcel(parcel)

        override fun createFromParcel(parcel: Parcel): WorkInfo2 {
            return WorkInfo2(parcel)
        }

        override fun newArray(size: Int): Array<WorkInfo2?> {
            return arrayOfNulls(size)
        }
    }


}
