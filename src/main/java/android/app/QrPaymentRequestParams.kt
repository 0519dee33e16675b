package android.app

/** The account to pay into and the QR request for it. */
data class QrPaymentRequestParams(
    val loanType: String,
    val acctNo: String,
    val request: QrPaymentRequest
)
