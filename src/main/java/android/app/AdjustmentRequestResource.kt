/*
 * Carries an adjustment request's status, its list of reason options and its create-request info
 * across a Parcel. writeToParcel writes the status, then the reason count followed by each reason,
 * then the create info. CREATOR.createFromParcel reads them back in exactly that order, so the two
 * methods must change together.
 */
package android.app

import android.os.Parcel
import android.os.Parcelable

data class AdjustmentRequestResource (
        val adjustmentRequestStatus: AdjustmentRequestStatus2,
        val adjustmentReason : List<AdjustmentReasonOption>,
        var adjustmentCreateRequestInfo: AdjustmentCreateRequestInfo
) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                adjustmentRequestStatus.writeToParcel(parcel, flags)
                // The count goes before the reasons so createFromParcel knows how many entries to
                // read. An empty list writes 0 and reads back as an empty list.
                parcel.writeInt(adjustmentReason.size)
                adjustmentReason.forEach { it.writeToParcel(parcel, flags) }
                adjustmentCreateRequestInfo.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
                // No special contents such as file descriptors are reported.
                return 0
        }

        companion object CREATOR : Parcelable.Creator<AdjustmentRequestResource> {
                override fun createFromParcel(parcel: Parcel): AdjustmentRequestResource {
                        val adjustmentRequestStatus = AdjustmentRequestStatus2.CREATOR.createFromParcel(parcel)
                        val size = parcel.readInt()
                        // The capacity comes from the count read just above. A negative count
                        // would make the ArrayList constructor throw.
                        val adjustmentReason = ArrayList<AdjustmentReasonOption>(size)
                        for (i in 0 until size) {
                                adjustmentReason.add(AdjustmentReasonOption.CREATOR.createFromParcel(parcel))
                        }
                        val adjustmentCreateRequestInfo = AdjustmentCreateRequestInfo.CREATOR.createFromParcel(parcel)
                        return AdjustmentRequestResource(adjustmentRequestStatus, adjustmentReason, adjustmentCreateRequestInfo)
                }

                override fun newArray(size: Int): Array<AdjustmentRequestResource?> {
                        return arrayOfNulls(size)
                }
        }
}
