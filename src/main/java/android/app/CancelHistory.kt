/*
 * Carries one cancellation record between Android components through a Parcel, and all six of its
 * fields are nullable strings.
 */
package android.app

import android.os.Parcel
import android.os.Parcelable

data class CancelHistory(
    val actionReason: String?,
    val cancelAction: String?,
    val postContractStatusCode: String?,
    val preContractStatusCode: String?,
    val processBy: String?,
    val processDate: String?,
) : Parcelable {

    /**
     * Returning 0 declares that no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel values are read back by position, so this write order must match the reads in
     * createFromParcel, and any added field must be added to both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionReason)
        parcel.writeString(cancelAction)
        parcel.writeString(postContractStatusCode)
        parcel.writeString(preContractStatusCode)
        parcel.writeString(processBy)
        parcel.writeString(processDate)
    }

    /**
     * Android looks for a static CREATOR field, and naming the companion CREATOR exposes it under
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<CancelHistory> {
        override fun createFromParcel(parcel: Parcel): CancelHistory {
            return CancelHistory(
                actionReason = parcel.readString(),
                cancelAction = parcel.readString(),
                postContractStatusCode = parcel.readString(),
                preContractStatusCode = parcel.readString(),
                processBy = parcel.readString(),
                processDate = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CancelHistory?> {
            return arrayOfNulls(size)
        }
    }
}
