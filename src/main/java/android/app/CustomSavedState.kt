/*
 * Keeps a view's selected position and item count in a View.BaseSavedState parcel. After the
 * superclass state, the layout is int, string, int, int, int. The Parcel constructor reads them in
 * exactly the order writeToParcel writes them.
 */
package android.app

import android.os.Parcel
import android.os.Parcelable
import android.view.View

open class CustomSavedState : View.BaseSavedState {
    var selectedPosition = 0
    var itemCount = 0

    constructor(superState: Parcelable?) : super(superState)

    constructor(source: Parcel) : super(source) {
        selectedPosition = source.readInt()
        // The string and the two trailing ints are read only to consume them, which keeps every
        // later read in step with the written layout.
        source.readString()
        itemCount = source.readInt()
        source.readInt()
        source.readInt()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeInt(selectedPosition)
        out.writeString(null)
        out.writeInt(itemCount)
        out.writeInt(0)
        out.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomSavedState> =
            object : Parcelable.Creator<CustomSavedState> {
                override fun createFromParcel(source: Parcel): CustomSavedState {
                    return CustomSavedState(source)
                }

                override fun newArray(size: Int): Array<CustomSavedState?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
