package android.app

/** One allowance option: its code, the monthly amount and the total it comes to. */
data class AllowanceOption(
    val code: String?,
    val amount: String?,
    val total: Double?
)
