package android.app

import androidx.fragment.app.FragmentManager

/** The year picker (YearFilterBottomSheet) under its short name. */
typealias ul3 = YearFilterBottomSheet

/** Sets what a picked year runs (onYearSelected). */
fun YearFilterBottomSheet.T0(callback: (String) -> Unit) {
    onYearSelected = callback
}

/** Sets the year shown as selected. */
fun YearFilterBottomSheet.U0(year: String) {
    selectedYear = year
}

/** Sets the years offered. */
fun YearFilterBottomSheet.S0(items: List<String>) {
    years = items
}

/** show(manager, tag). */
fun YearFilterBottomSheet.Q0(manager: FragmentManager, tag: String?) = show(manager, tag)
