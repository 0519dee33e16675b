package android.app

// The amount helpers of LoanViewBinder.kt, which stays out of the build; the same bodies, for the
// form widgets. Remove them here when LoanViewBinder.kt comes in.

fun String.removeCommas(): String {
    return this.replace(",", "")
}

fun String.removeDashes(): String {
    return this.replace("-", "")
}

/**
 * Strips grouping commas and returns 0.0 for anything unparseable, e.g. "1,234.50" gives 1234.5
 * and "-" gives 0.0.
 */
fun String.parseAmount(): Double {
    return this.replace(",".toRegex(), "").toDoubleOrNull() ?: 0.0
}
