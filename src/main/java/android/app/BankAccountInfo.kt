package android.app

/** The borrower's receiving bank account on a contract, with the payment terms and its documents. */
data class BankAccountInfo(
    val bankCode: String,
    val accountNo: String,
    val accountNoDisplay: String?,
    val accountName: String?,
    val branchNo: String?,
    val branchName: String?,
    val paymentFrequencyCode: String?,
    val paymentFrequencyName: String?,
    val contractType: String,
    val document: List<DocumentItem>,
    val signType: String
)
