package android.app

/** The living cost received monthly under a disbursement. */
data class LivingCost(
    val amount: Double?
)
