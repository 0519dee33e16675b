package android.app

/** A disbursement's education-fee limit: the most that may be drawn, what is used and what remains. */
data class FeeLimit(
    val maxAmount: Double = 0.0,
    val usedAmount: Double = 0.0,
    val remainingAmount: Double = 0.0
)
