package android.app

import android.os.Parcel
import android.os.Parcelable
import androidx.customview.view.AbsSavedState

/** androidx's AbsSavedState under its short name; d is the state of the super class. */
abstract class z9 : AbsSavedState {
    constructor(superState: Parcelable) : super(superState)

    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader)

    val d: Parcelable? get() = superState
}
