package android.app

/** An amount of any number type with two decimals and grouping, e.g. 1234.5 gives "1,234.50" (LoanViewBinder.kt, which declares Double.formatAmount(), stays out of the build). */
fun Number.formatAmount(): String = formatAmount(toDouble())
