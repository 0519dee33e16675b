package android.app

/** An amount as the payment sheets show it: two decimals with grouping (formatAmount). */
fun turnDouble2formatText(amount: Double): String = amount.formatAmount()
