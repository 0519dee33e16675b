package android.app

/** The receipt query of the employer screen: the employer's tax id and branch, and the page asked for. */
data class ReceiptParams(
    val taxId: String,
    val page: Int,
    val size: Int,
    val branchNo: String
)
