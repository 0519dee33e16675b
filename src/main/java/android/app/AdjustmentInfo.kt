/*
 * Holds one deduction adjustment request and writes it into an Android Parcel so it can be passed
 * between components. A Parcel stores no field names, so writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order and with the same
 * encoding.
 */
package android.app

import android.os.Parcel
import android.os.Parcelable

/**
 * Adjustment information of a deduction request.
 */
data class AdjustmentInfo(
    val requestNo: String,
    val reasonCode: String,
    val additionReason: String?,
    val requestStatus: String,
    val requestDate: String,
    val employer: String,
    val defaultDeductAmount: Double?,
    val lastCalculateDefaultAmount: String?,
    val previousDeductAmount: Double,
    val newDeductAmount: Double,
    val startAdjustDeductDue: String?,
    val lastAdjustDeductDue: String?,
    val approvalDate: String?,
    val approvalReason: String?
) : Parcelable {
    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestNo)
        parcel.writeString(reasonCode)
        parcel.writeString(additionReason)
        parcel.writeString(requestStatus)
        parcel.writeString(requestDate)
        parcel.writeString(employer)
        // A Parcel has no null Double, so a 0 or 1 marker comes first: null writes only 0, while
        // 1500.0 writes 1 and then 1500.0.
        if (defaultDeductAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(defaultDeductAmount)
        }
        parcel.writeString(lastCalculateDefaultAmount)
        parcel.writeDouble(previousDeductAmount)
        parcel.writeDouble(newDeductAmount)
        parcel.writeString(startAdjustDeductDue)
        parcel.writeString(lastAdjustDeductDue)
        parcel.writeString(approvalDate)
        parcel.writeString(approvalReason)
    }

    /**
     * Because the companion object is named CREATOR, Kotlin emits a static CREATOR field, which is
     * where Android looks for the creator.
     */
    companion object CREATOR : Parcelable.Creator<AdjustmentInfo> {
        override fun createFromParcel(parcel: Parcel): AdjustmentInfo {
            // Fields are read in the order they were written. Each field read with !! was written
            // from a non-null property, so the read finds a value. The marker int decides whether
            // a Double follows, so a 0 marker leaves the next read at lastCalculateDefaultAmount.
            return AdjustmentInfo(
                requestNo = parcel.readString()!!,
                reasonCode = parcel.readString()!!,
                additionReason = parcel.readString(),
                requestStatus = parcel.readString()!!,
                requestDate = parcel.readString()!!,
                employer = parcel.readString()!!,
                defaultDeductAmount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                lastCalculateDefaultAmount = parcel.readString(),
                previousDeductAmount = parcel.readDouble(),
                newDeductAmount = parcel.readDouble(),
                startAdjustDeductDue = parcel.readString(),
                lastAdjustDeductDue = parcel.readString(),
                approvalDate = parcel.readString(),
                approvalReason = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AdjustmentInfo?> {
            return arrayOfNulls(size)
        }
    }
}
