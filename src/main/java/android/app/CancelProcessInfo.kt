/*
 * Carries the state of a contract cancellation and its refund, and implements Parcelable so it can
 * travel in a Bundle or Intent. writeToParcel and CancelProcessCreator.createFromParcel must write
 * and read the fields in the same order, and the nullable Double and Boolean each get a leading
 * 0/1 presence int.
 */
package android.app

import android.os.Parcel
import android.os.Parcelable

data class CancelProcessInfo(
    val cancelProcessStatus: String,
    val returnAmount: Double?,
    val returnMoneyDate: String?,
    val returnMoneyFlag: Boolean?,
    val returnMoneyWithin: String?,
    val submitCancelDate: String?,
    val cancelDate: String?
) : Parcelable {

    /**
     * The no-argument form gives an empty status and sets every optional field to null.
     */
    constructor() : this(
        cancelProcessStatus = "",
        returnAmount = null,
        returnMoneyDate = null,
        returnMoneyFlag = null,
        returnMoneyWithin = null,
        submitCancelDate = null,
        cancelDate = null
    )

    override fun describeContents(): Int {
        return 0
    }

    // Printed under the CancelProcess name
    override fun toString(): String =
        "CancelProcess(cancelProcessStatus=$cancelProcessStatus, returnAmount=$returnAmount, " +
            "returnMoneyDate=$returnMoneyDate, returnMoneyFlag=$returnMoneyFlag, " +
            "returnMoneyWithin=$returnMoneyWithin, submitCancelDate=$submitCancelDate, " +
            "cancelDate=$cancelDate)"

    /**
     * Each nullable number is preceded by a presence int: returnAmount 250.0 writes 1 then 250.0,
     * a null writes only 0, and returnMoneyFlag true writes 1 then 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cancelProcessStatus)
        if (returnAmount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(returnAmount)
        }
        parcel.writeString(returnMoneyDate)
        if (returnMoneyFlag == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (returnMoneyFlag) 1 else 0)
        }
        parcel.writeString(returnMoneyWithin)
        parcel.writeString(submitCancelDate)
        parcel.writeString(cancelDate)
    }

    class CancelProcessCreator : Parcelable.Creator<CancelProcessInfo> {
        override fun createFromParcel(source: Parcel): CancelProcessInfo {
            // Reads in writeToParcel's order; a null status string makes the !! throw
            // NullPointerException.
            return CancelProcessInfo(
                cancelProcessStatus = source.readString()!!,
                if (source.readInt() == 0) null else source.readDouble(),
                source.readString(),
                if (source.readInt() == 0) null else 0 != source.readInt(),
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<CancelProcessInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CancelProcessInfo> = CancelProcessCreator()
    }
}
