package android.app

/** A disbursement's living allowance: the yearly amount, the options offered and the default one. */
data class AllowanceInfo(
    val yearlyAmount: Double,
    val defaultCode: String?,
    val options: List<AllowanceOption>
)
