package android.app

/**
 * The amount helpers that callers reach as LoanViewBinder.x (LoanViewBinder.kt, which declares
 * them as top-level functions, stays out of the build): the same bodies.
 */
object LoanViewBinder {
    /** Two decimals with grouping in the default locale, e.g. 1234.5 gives "1,234.50". */
    fun formatAmount(amount: Double): String = android.app.formatAmount(amount)

    /** Strips grouping commas and returns 0.0 for anything unparseable. */
    fun parseAmount(text: String): Double = text.parseAmount()
}
