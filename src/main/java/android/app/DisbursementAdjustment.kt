package android.app

/** An adjustment made to a disbursement: its term, amount, reason code and remark. */
data class DisbursementAdjustment(
    val reasonCode: String?,
    val term: Int?,
    val amount: Double?,
    val remark: String?
)
