/*
 * Carries a deduction-adjustment status across Android Parcels: writeToParcel writes the fields in
 * a fixed order, and CREATOR reads them back in that same order to rebuild the object. Each
 * nullable Double or nested object is preceded by an int flag, 0 for absent and 1 for present. The
 * nested activeRequest is written inline by its own writeToParcel and read back by
 * AdjustmentRequest.createFromParcel. Any change to the field order or the flags must be made on
 * both sides together.
 */
package android.app

import android.os.Parcel
import android.os.Parcelable

data class AdjustmentRequestStatus(
        val allowNewRequest: Boolean,
        val defaultDeductAmount: Double?,
        val currentDeductAmount: Double,
        val minDeductAmount: Double,
        val numApprovedRequest: Int,
        val lastCalculateDefaultAmount: String?,
        val employer: String,
        val activeRequest: AdjustmentRequest?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans travel as ints, and createFromParcel treats any non-zero value as true.
        out.writeInt(if (allowNewRequest) 1 else 0)
        if (defaultDeductAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(defaultDeductAmount)
        }
        out.writeDouble(currentDeductAmount)
        out.writeDouble(minDeductAmount)
        out.writeInt(numApprovedRequest)
        // writeString accepts null, so this nullable string needs no separate presence flag.
        out.writeString(lastCalculateDefaultAmount)
        out.writeString(employer)
        if (activeRequest == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            activeRequest.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdjustmentRequestStatus> = object : Parcelable.Creator<AdjustmentRequestStatus> {
            override fun createFromParcel(parcel: Parcel): AdjustmentRequestStatus {
                // Constructor arguments are evaluated left to right, so they match writeToParcel's
                // order; the !! on employer throws if a null string was read.
                return AdjustmentRequestStatus(
                        parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString()!!,
                        if (parcel.readInt() != 0) AdjustmentRequest.createFromParcel(parcel) else null)
            }

            override fun newArray(size: Int): Array<AdjustmentRequestStatus?> {
                // Each slot starts as null, as Parcelable.Creator allows.
                return arrayOfNulls(size)
            }
        }
    }
}
