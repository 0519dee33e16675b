package android.app

import com.github.mikephil.charting.data.PieEntry

/** A pie slice's value (MPAndroidChart's PieEntry) under the name the found loans' rows use. */
typealias SliceEntry = PieEntry
