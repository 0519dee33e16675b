package android.app

/**
 * Pairs a payment amount, held as a Double, with its PayQRContent.
 */
data class QrPayment(
    val payAmount: Double,
    val payQR: PayQRContent
)
