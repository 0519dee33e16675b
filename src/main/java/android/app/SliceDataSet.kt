package android.app

import com.github.mikephil.charting.data.PieDataSet

/** A pie's slices and colours (MPAndroidChart's PieDataSet) under the name the found loans' rows use. */
typealias SliceDataSet = PieDataSet
