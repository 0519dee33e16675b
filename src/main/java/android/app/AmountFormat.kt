package android.app

/** Two decimals with grouping, e.g. 1234.5 gives "1,234.50" (a number's own call is Number.formatAmount()). */
fun formatAmount(amount: Double): String = String.format("%,.2f", amount)
