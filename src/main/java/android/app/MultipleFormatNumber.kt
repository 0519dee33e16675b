package android.app

/** An amount with thousands separators and two decimals. */
fun Double.toMultipleFormatNumber(): String = this.formatAmount()
