/*
 * Holds one adjustment request and moves it across a Parcel. writeToParcel and createFromParcel
 * must use the same field order: reasonCode, requestStatus, requestDate, newDeductAmount, reason.
 * Any change to one must be mirrored in the other.
 */
package android.app

import android.os.Parcel
import android.os.Parcelable

data class AdjustmentCreateRequestInfo(
    var reasonCode: String = "",
    var requestStatus: String = "WAIT_APPROVAL",
    var requestDate: String = "",
    var newDeductAmount: Double = 0.0,
    var reason: String = "",
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdjustmentCreateRequestInfo> {
            // Reads fields back in the exact order writeToParcel wrote them. Each readString is
            // forced non-null with !!, so a null string in the parcel throws NullPointerException.
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                AdjustmentCreateRequestInfo(
                    reasonCode = readString()!!,
                    requestStatus = readString()!!,
                    requestDate = readString()!!,
                    newDeductAmount = readDouble(),
                    reason = readString()!!
                )
            }

            override fun newArray(size: Int): Array<AdjustmentCreateRequestInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(reasonCode)
        out.writeString(requestStatus)
        out.writeString(requestDate)
        out.writeDouble(newDeductAmount)
        out.writeString(reason)
    }
}
