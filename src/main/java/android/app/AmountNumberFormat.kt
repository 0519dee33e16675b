package android.app

/** An amount of any number type with two decimals and grouping, e.g. 1234.5 gives "1,234.50" (LoanViewBinder.kt's Double.formatAmount() for any number type). */
fun Number.formatAmount(): String = toDouble().formatAmount()
