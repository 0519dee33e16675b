package android.app

/** The body of the receipt-list call: the employer's tax id and branch, and the page asked for. */
data class ReceiptRequest(
    val taxId: String,
    val page: Int,
    val size: Int,
    val branchNo: String
)
