package android.app

/** Two decimals with grouping, e.g. 1234.5 gives "1,234.50" (as Double.formatAmount()). */
fun formatAmount(amount: Double): String = String.format("%,.2f", amount)

/** The same as a Double's own call (LoanViewBinder.kt, which declares it, stays out of the build). */
@JvmName("formatAmountOf")
fun Double.formatAmount(): String = formatAmount(this)
