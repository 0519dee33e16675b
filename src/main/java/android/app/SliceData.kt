package android.app

import com.github.mikephil.charting.data.PieData

/** A pie chart's data (MPAndroidChart's PieData) under the name the found loans' rows use. */
typealias SliceData = PieData
