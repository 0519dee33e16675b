package android.app

/** An account's payments (newest first) and the years that hold payments. */
data class TransactionHistory(
    val years: List<String>,
    val total: Int,
    val items: List<PaymentHistoryItem>
)
