package android.app

import android.os.Parcel
import android.os.Parcelable

/**
 * A reason for an adjustment: its code, its label and description; [selected] is whether the user
 * has picked it on the reason screen (d and g are the code and the flag under their short names).
 */
data class AdjustmentReason(
    val code: String,
    val label: String,
    val description: String?,
    var selected: Boolean = false
) : Parcelable {

    /** The text shown for the reason. */
    val message: String get() = label

    val text: String get() = label

    val d: String get() = code

    var g: Boolean
        get() = selected
        set(value) { selected = value }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(label)
        parcel.writeString(description)
        parcel.writeInt(if (selected) 1 else 0)
    }

    companion object {
        /** A reason as the server lists it. */
        fun from(response: AdjustmentReasonResponse) =
            AdjustmentReason(response.reasonCode, response.reason, response.description)

        @JvmField
        val CREATOR = object : Parcelable.Creator<AdjustmentReason> {
            override fun createFromParcel(parcel: Parcel) = AdjustmentReason(
                parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<AdjustmentReason?> = arrayOfNulls(size)
        }
    }
}
