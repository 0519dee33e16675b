package android.app

/**
 * The receipt query of the employer screen, under the names GetReceiptUseCase reads: the
 * employer's tax id (onlineApplicationId), the page asked for (scheduleId), the page size (recId)
 * and the branch (accountType).
 */
data class ReceiptParams(
    val onlineApplicationId: String,
    val scheduleId: Int,
    val recId: Int,
    val accountType: String
)
